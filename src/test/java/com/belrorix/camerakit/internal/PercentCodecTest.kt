/*
 * Tests PercentCodec.EVENT_FILTER both ways. Encoding is expected to escape '%', '~' and non-ASCII
 * characters as UTF-8 bytes, while decoding turns %XX escapes back and leaves malformed ones
 * unchanged.
 */
package com.belrorix.camerakit.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class PercentCodecTest {
    private val codec = PercentCodec.EVENT_FILTER

    private fun encode(text: String) = String(codec.toAsciiBytes(text), Charsets.US_ASCII)

    @Test
    fun escapesPercentTildeAndNonAsciiOnly() {
        assertEquals("plain text", encode("plain text"))
        // 0x25 is '%' and 0x7E is '~', so each becomes a three-character escape while the space
        // stays as it is.
        assertEquals("100%25 a%7E", encode("100% a~"))
        // é is the two UTF-8 bytes C3 A9, each written as its own escape.
        assertEquals("caf%C3%A9", encode("café"))
    }

    @Test
    fun decodesEscapesAndKeepsWhatIsNoEscape() {
        assertEquals("café", codec.parseAsciiBytes("caf%C3%A9".toByteArray(Charsets.US_ASCII)))
        // A '%' in the last two places, or one not followed by hex digits, stays as it is.
        assertEquals("ab%", codec.parseAsciiBytes("ab%".toByteArray(Charsets.US_ASCII)))
        assertEquals("%zz1", codec.parseAsciiBytes("%zz1".toByteArray(Charsets.US_ASCII)))
        val text = "Ünïcode 100% ~"
        assertEquals(text, codec.parseAsciiBytes(codec.toAsciiBytes(text)))
    }
}
