/*
 * Applies CommitTextCommand to buffers built by mb_2 and checks the resulting text and numbers.
 */
package app.input

import com.belrorix.camerakit.internal.mb_2
import org.junit.Assert.assertEquals
import org.junit.Test

class CommitTextCommandTest {

    @Test
    fun insertsAtCursorAndPlacesCursorByPosition() {
        val after = mb_2("hello", 5, 5)
        // "hello" plus " world" is 11 characters. With 1, the expected 11 is the end of the
        // inserted text; with 0, the expected 5 is its start.
        CommitTextCommand(" world", 1).applyTo(after)
        assertEquals("hello world", after.f.toString())
        assertEquals(11, after.b)
        assertEquals(11, after.c)

        val before = mb_2("hello", 5, 5)
        CommitTextCommand(" world", 0).applyTo(before)
        assertEquals(5, before.b)
    }

    @Test
    fun replacesComposingRegionAndClampsCursor() {
        val buffer = mb_2("hello", 5, 5)
        buffer.d = 0
        buffer.e = 5
        // With d and e set to 0 and 5, all of "hello" becomes "hi". A position of 10 still yields
        // 2, the new text's length.
        CommitTextCommand("hi", 10).applyTo(buffer)
        assertEquals("hi", buffer.f.toString())
        assertEquals(2, buffer.b)
        assertEquals(-1, buffer.d)
    }
}
