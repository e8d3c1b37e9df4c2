// Stand-ins for Compose's text edit commands (Compose is a renderer and is not rebuilt), under the
// names the app's code uses: each is one change an input connection applies to the editing buffer
// (text, selection b..c, composing region d..e with -1 for none).
package editing

import app.input.EditCommand
import com.belrorix.camerakit.internal.kn0
import com.belrorix.camerakit.internal.mb_2
import richtext.AnnotatedText

private fun mb_2.length(): Int = (f as kn0).r()

/** Replaces the composing region (or the selection) with the text and marks it as composing. */
class SetComposingTextCommand(@JvmField val annotatedText: AnnotatedText, @JvmField val newCursorPosition: Int) : EditCommand {
    override fun applyTo(buffer: mb_2) {
        val start = if (buffer.d != -1) buffer.d else minOf(buffer.b, buffer.c)
        val end = if (buffer.d != -1) buffer.e else maxOf(buffer.b, buffer.c)
        buffer.g(start, end, annotatedText.text)
        if (annotatedText.text.isNotEmpty()) {
            buffer.d = start
            buffer.e = start + annotatedText.text.length
        }
        val cursor = if (newCursorPosition > 0) start + annotatedText.text.length + newCursorPosition - 1 else start + newCursorPosition
        val clamped = cursor.coerceIn(0, buffer.length())
        buffer.i(clamped, clamped)
    }
}

/** Marks start..end as the composing region. */
class RegionEditCommand(@JvmField val start: Int, @JvmField val end: Int) : EditCommand {
    override fun applyTo(buffer: mb_2) {
        val from = minOf(start, end).coerceIn(0, buffer.length())
        val to = maxOf(start, end).coerceIn(0, buffer.length())
        if (from == to) {
            buffer.d = -1
            buffer.e = -1
        } else {
            buffer.d = from
            buffer.e = to
        }
    }

    override fun toString(): String = "SetComposingRegionCommand(start=$start, end=$end)"
}

/** Deletes the given numbers of chars before and after the selection. */
class SurroundingEditCommand(@JvmField val lengthBeforeCursor: Int, @JvmField val lengthAfterCursor: Int) : EditCommand {
    override fun applyTo(buffer: mb_2) {
        val end = maxOf(buffer.b, buffer.c)
        val start = minOf(buffer.b, buffer.c)
        val afterEnd = minOf(end + lengthAfterCursor, buffer.length())
        (buffer.f as kn0).replace(end, afterEnd, "")
        val beforeStart = maxOf(0, start - lengthBeforeCursor)
        (buffer.f as kn0).replace(beforeStart, start, "")
        buffer.i(beforeStart, beforeStart + (end - start))
        buffer.d = -1
        buffer.e = -1
    }

    override fun toString(): String =
        "DeleteSurroundingTextCommand(lengthBeforeCursor=$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
}

/** Deletes the given numbers of code points before and after the selection. */
class CodePointEditCommand(@JvmField val lengthBeforeCursor: Int, @JvmField val lengthAfterCursor: Int) : EditCommand {
    override fun applyTo(buffer: mb_2) {
        val text = buffer.f.toString()
        val start = minOf(buffer.b, buffer.c)
        val end = maxOf(buffer.b, buffer.c)
        val before = start - text.offsetByCodePoints(start, -minOf(lengthBeforeCursor, text.codePointCount(0, start)))
        val after = text.offsetByCodePoints(end, minOf(lengthAfterCursor, text.codePointCount(end, text.length))) - end
        SurroundingEditCommand(before, after).applyTo(buffer)
    }

    override fun toString(): String =
        "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
}

/** Sets the selection, kept inside the text. */
class SelectionEditCommand(@JvmField val start: Int, @JvmField val end: Int) : EditCommand {
    override fun applyTo(buffer: mb_2) {
        buffer.i(start.coerceIn(0, buffer.length()), end.coerceIn(0, buffer.length()))
    }

    override fun toString(): String = "SetSelectionCommand(start=$start, end=$end)"
}

/** Ends composing; the text stays. */
class FinishComposingTextCommand : EditCommand {
    override fun applyTo(buffer: mb_2) {
        buffer.d = -1
        buffer.e = -1
    }
}

/** Clears the whole text. */
class DeleteAllCommand : EditCommand {
    override fun applyTo(buffer: mb_2) {
        buffer.g(0, buffer.length(), "")
    }
}
