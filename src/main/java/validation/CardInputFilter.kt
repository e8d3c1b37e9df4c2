package validation

import android.text.InputFilter
import android.text.Spanned

/**
 * The expiry field's filter: only digits are kept, and at most six of them (MMyyyy), which is the
 * longest expiry the screen reads.
 */
object CardInputFilter : InputFilter {
    private const val MAX_DIGITS = 6

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        val kept = typed.filter { it.isDigit() }
        val room = MAX_DIGITS - (dest.length - (dend - dstart))
        val result = if (kept.length > room) kept.take(maxOf(room, 0)) else kept
        // null keeps the typed text as it is.
        return if (result.length == typed.length) null else result
    }
}
