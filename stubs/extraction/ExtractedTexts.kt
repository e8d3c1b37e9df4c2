// Stand-in for Compose's extracted-text conversion (Compose is a renderer and is not rebuilt), under
// the name the app's code imports: the whole text of a value with its selection, for the editor.
package extraction

import android.view.inputmethod.ExtractedText
import app.input.TextFieldValue

object ExtractedTexts {
    @JvmStatic
    fun fromValue(value: TextFieldValue): ExtractedText {
        val extracted = ExtractedText()
        val text = value.annotatedString.text
        extracted.text = text
        extracted.startOffset = 0
        extracted.partialStartOffset = -1
        extracted.partialEndOffset = text.length
        extracted.selectionStart = minOf(value.selection.start, value.selection.end)
        extracted.selectionEnd = maxOf(value.selection.start, value.selection.end)
        extracted.flags = if (text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
        return extracted
    }
}
