// Stand-in for Compose's cursor anchor info controller (Compose is a renderer and is not rebuilt),
// under the name the app's code uses: the latest layout data of a text field, guarded by [lock];
// sendUpdate tells the input method the selection and composing region once all the data is there.
package app.input

import android.graphics.Matrix
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.platform.AndroidComposeView
import app.font.FocusBinding
import geometry.FloatRect
import layout.RootTransform
import textmodel.TextLayoutResult

class CursorAnchorController(@JvmField val composeView: AndroidComposeView, @JvmField val binding: FocusBinding) {
    @JvmField
    val lock = Any()

    @JvmField
    var value: TextFieldValue? = null

    @JvmField
    var offsetMapping: OffsetMapping? = null

    @JvmField
    var layoutResult: TextLayoutResult? = null

    @JvmField
    var toRootTransform: RootTransform? = null

    @JvmField
    var innerBounds: FloatRect? = null

    @JvmField
    var decorationBounds: FloatRect? = null

    @JvmField
    var monitoring: Boolean = false

    @JvmField
    var pendingUpdate: Boolean = false

    fun sendUpdate() {
        val current = value ?: return
        if (layoutResult == null || innerBounds == null || decorationBounds == null) return
        pendingUpdate = false
        val info = CursorAnchorInfo.Builder()
            .setMatrix(Matrix())
            .setSelectionRange(minOf(current.selection.start, current.selection.end), maxOf(current.selection.start, current.selection.end))
        val composition = current.composition
        if (composition != null) {
            info.setComposingText(composition.start, current.annotatedString.text.subSequence(composition.start, composition.end))
        }
        binding.imm.value.updateCursorAnchorInfo(binding.view, info.build())
    }
}
