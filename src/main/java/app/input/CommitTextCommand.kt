/*
 * Applies a text commit to an edit buffer and then places the cursor. If buffer.d is not -1, the
 * range d..e is replaced; otherwise the range b..c is. The cursor is then set from the position it
 * reaches, newCursorPosition and the committed text's length, and clamped to the buffer. Equality
 * and hashing use only the plain text and newCursorPosition, so two commands whose text is the
 * same but whose annotations differ count as equal.
 */
package app.input

import com.belrorix.camerakit.internal.kn0
import com.belrorix.camerakit.internal.mb_2
import richtext.AnnotatedText

class CommitTextCommand(
        val annotatedString: AnnotatedText,
        val newCursorPosition: Int
    ) : EditCommand {
    /**
     * Wraps plain text as an AnnotatedText with no annotations.
     */
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedText(text, emptyList()), newCursorPosition)

    override fun applyTo(buffer: mb_2) {
        var composingStart: Int = -1
        if (buffer.d != -1) {
            buffer.g(
                buffer.d, buffer.e, this.annotatedString.text
            )
        } else {
            buffer.g(
                buffer.b, buffer.c, this.annotatedString.text
            )
        }
        // When b equals c after the replacement, c is the base for the new cursor; otherwise the
        // base is the initial -1.
        val cursor: Int
        if (buffer.b == buffer.c) {
            cursor = buffer.c
        } else {
            cursor = composingStart
        }
        composingStart = cursor
        val newCursor: Int
        // A positive position counts from the base (1 means the base itself); zero or negative
        // counts back from the start of the inserted text. Example: base 5 and text "abc":
        // position 1 gives 5, position 0 gives 0+5-3=2, and position -1 gives 1.
        if (this.newCursorPosition > 0) {
            newCursor = this.newCursorPosition + composingStart - 1
        } else {
            newCursor = this.newCursorPosition + composingStart - this.annotatedString.text.length
        }
        // Clamping keeps out-of-range requests inside 0..r(). For example, position 10 on a 6-long
        // buffer lands at r(), and a negative result lands at 0.
        val constrainedCursor: Int = newCursor.coerceIn(0, (buffer.f as kn0).r())
        buffer.i(constrainedCursor, constrainedCursor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CommitTextCommand) {
            return false
        }
        if (this.annotatedString.text != other.annotatedString.text) {
            return false
        }
        return this.newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        return this.annotatedString.text.hashCode() * 31 + this.newCursorPosition
    }

    override fun toString(): String {
        return "CommitTextCommand(text='${annotatedString.text}', newCursorPosition=$newCursorPosition)"
    }
}
