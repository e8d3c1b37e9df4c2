// Stand-in for Compose's platform text input service interface (Compose is a renderer and is not
// rebuilt), under the name the app's code uses: the app's TextInputSession implements it.
package app.input

import geometry.FloatRect
import layout.RootTransform
import textmodel.TextLayoutResult

interface PlatformTextInput {
    fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit,
    )

    fun startInput()

    fun stopInput()

    fun showSoftwareKeyboard()

    fun hideSoftwareKeyboard()

    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue)

    fun notifyFocusedRect(bounds: FloatRect)

    fun updateTextLayoutResult(
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
        layoutResult: TextLayoutResult,
        transform: RootTransform,
        innerBounds: FloatRect,
        decorationBounds: FloatRect,
    )
}
