/*
 * Exercises TaggedHolder's two uses. Built from a key, compute returns an AES-CMAC tag of the
 * requested length, checked against fixed vectors for an empty message and a one-block message.
 * Built from a number, it keeps a separate value for each thread.
 */
package app.dispatch

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TaggedHolderTest {

    /**
     * Turns a hex string into bytes, two digits per byte.
     */
    private fun hex(text: String) = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun aesCmacMatchesRfc4493ForPaddedAndWholeBlocks() {
        val mac = TaggedHolder(hex("2b7e151628aed2a6abf7158809cf4f3c"))
        assertArrayEquals(hex("bb1d6929e95937287fa37d129b756746"), mac.compute(16, ByteArray(0)))
        assertArrayEquals(
            hex("070a16b46b4d4144f79bdd9dd04a287c"),
            mac.compute(16, hex("6bc1bee22e409f96e93d7e117393172a"))
        )
        // Asking for 4 bytes gives the first 4 bytes of the full 16-byte tag.
        assertArrayEquals(hex("070a16b4"), mac.compute(4, hex("6bc1bee22e409f96e93d7e117393172a")))
    }

    @Test
    fun perThreadValueIsKeptApartFromOtherThreads() {
        val holder = TaggedHolder(21)
        holder.storeValue("main")
        var seenInWorker: Any? = "unset"
        val worker = Thread {
            seenInWorker = holder.get()
            holder.storeValue("worker")
        }
        worker.start()
        worker.join()
        // The worker read null rather than the main thread's value, and its own store left the
        // main thread's value unchanged.
        assertNull(seenInWorker)
        assertEquals("main", holder.get())
    }
}
