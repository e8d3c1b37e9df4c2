// Stand-in for a class of a disk cache library (a journal of files by key; a minified copy, not served in this form) (a stream that hides write faults), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package app.multi.helper

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

/** Writes to [out]; a fault marks the edit as failed ([hasErrors]) instead of throwing. */
class SeatStatus2(@JvmField val editor: Any, out: OutputStream, @JvmField val kind: Int) : FilterOutputStream(out) {
    @JvmField
    var hasErrors: Boolean = false

    override fun write(b: Int) = guard { out.write(b) }

    override fun write(b: ByteArray, off: Int, len: Int) = guard { out.write(b, off, len) }

    override fun flush() = guard { out.flush() }

    override fun close() = guard { out.close() }

    private inline fun guard(block: () -> Unit) {
        try { block() } catch (e: IOException) { hasErrors = true }
    }
}
