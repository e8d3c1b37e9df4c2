// Stand-in for Compose's text field value (Compose is a renderer and is not rebuilt), under the name
// the app's code uses: the text, its selection and the composing region (null when none).
package app.input

import richtext.AnnotatedText
import textmodel.TextRange

class TextFieldValue(
    @JvmField val annotatedString: AnnotatedText,
    @JvmField val selection: TextRange,
    @JvmField val composition: TextRange? = null,
) {
    constructor(text: String, selection: TextRange) : this(AnnotatedText(text, emptyList()), selection, null)

    val text: String get() = annotatedString.text

    /** Values are equal when text, selection and composition are. */
    override fun equals(other: Any?): Boolean =
        other is TextFieldValue && other.annotatedString.text == annotatedString.text &&
            other.selection == selection && other.composition == composition

    override fun hashCode(): Int = (annotatedString.text.hashCode() * 31 + selection.hashCode()) * 31 + (composition?.hashCode() ?: 0)
}
