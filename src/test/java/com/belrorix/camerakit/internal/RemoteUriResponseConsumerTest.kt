/*
 * Feeds RemoteUriResponseConsumer one HttpResponse and returns the LensResult its ResponseCallback
 * got, to check how the status picks SuccessResponse or FailureResponse and which headers survive.
 */
package com.belrorix.camerakit.internal

import lens.model.HttpResponse
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteUriResponseConsumerTest {
    private val request = BridgeRequest(NonEmptyString("7"), "https://lens.test/a", ByteArray(0), emptyMap())
    private val spec = HttpSpec(setOf("content-type", "etag"))

    /**
     * The HttpSpec allows two of the three headers, and result is set only because the callback
     * runs inside accept.
     */
    private fun answer(status: Int, body: ByteArray?): LensResult {
        var result: LensResult? = null
        val headers = mapOf("Content-Type" to "text/plain", "ETag" to "x", "Set-Cookie" to "s")
        RemoteUriResponseConsumer(request, ResponseCallback { result = it }, spec)
            .accept(HttpResponse(null, status, headers, body))
        return result!!
    }

    @Test
    fun specResponseKeepsAllowedHeadersAndSplitsOnTwoHundreds() {
        val success = answer(204, null) as SuccessResponse
        assertEquals("7", success.id.text)
        assertEquals("https://lens.test/a", success.uri)
        assertEquals("text/plain", success.contentType)
        // Names come back lower-cased and Set-Cookie is dropped, as it is not in the spec.
        assertEquals(mapOf("content-type" to "text/plain", "etag" to "x"), success.headers)
        assertArrayEquals(ByteArray(0), success.body)

        // A 304 fails just as a 404 does, and each failure keeps the original request object and
        // raw body.
        for (status in listOf(304, 404)) {
            val failure = answer(status, byteArrayOf(1)) as FailureResponse
            assertSame(request, failure.request)
            assertEquals(status, failure.statusCode)
            assertTrue(failure.body.contentEquals(byteArrayOf(1)))
        }
    }
}
