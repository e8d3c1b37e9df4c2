/*
 * Calls c_2's m through a fake HttpTransport that counts its calls in a one-element array and
 * answers every call with the same status and the body ok. The retry cases build Volley
 * StringRequests whose retry policy is a u92 made from 1000 and a retry count. The lock case puts
 * a KeyLock straight into c_2's b map and then calls n.
 */
package io.sentry.internal.debugmeta

import com.android.volley.Cache
import com.android.volley.ClientError
import com.android.volley.ServerError
import com.android.volley.toolbox.StringRequest
import com.belrorix.camerakit.internal.u92
import java.io.ByteArrayInputStream
import locks.KeyLock
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.ResponseData
import transport.HttpTransport

@RunWith(RobolectricTestRunner::class)
class c_2Test {

    /**
     * The request's listeners do nothing; only its retry policy matters to these tests.
     */
    private fun request(retries: Int) = StringRequest("http://localhost/movies", {}, {}).apply {
        setRetryPolicy(u92(1000, retries))
    }

    /**
     * An IntArray lets the lambda raise a count that the test reads afterwards.
     */
    private fun network(status: Int, calls: IntArray) = c_2(HttpTransport { _, _ ->
        calls[0]++
        ResponseData(status, emptyList(), 2, ByteArrayInputStream("ok".toByteArray()))
    })

    @Test
    fun serverErrorsAreRetriedWithDoubledTimeoutUntilThePolicyGivesUp() {
        val calls = IntArray(1)
        val request = request(1)
        request.setShouldRetryServerErrors(true)
        try {
            network(503, calls).m(request)
            fail()
        } catch (e: ServerError) {
            assertEquals(503, e.networkResponse.statusCode)
        }
        // Two calls are the first attempt plus the single retry that request(1) allows.
        assertEquals(2, calls[0])
        // After those two calls the test expects the policy's a to read 4000, starting from the
        // 1000 it was built with.
        assertEquals(4000, (request.retryPolicy as u92).a)
    }

    @Test
    fun clientErrorsFailAtOnceAndNotModifiedAnswersFromTheCache() {
        val calls = IntArray(1)
        try {
            network(404, calls).m(request(3))
            fail()
        } catch (e: ClientError) {
            // A 404 makes only one transport call, even though request(3) allows three retries.
            assertEquals(1, calls[0])
        }
        val cached = request(0)
        cached.setCacheEntry(Cache.Entry().apply { data = "cached".toByteArray(); etag = "v1" })
        // The cache entry carries an etag, and a 304 must come back marked notModified with the
        // cached bytes as its data, not the ok body.
        val result = network(304, calls).m(cached)
        assertTrue(result.notModified)
        assertArrayEquals("cached".toByteArray(), result.data)
    }

    @Test
    fun releasingTheLastHolderUnlocksAndDropsTheKey() {
        val locks = c_2(24)
        // The lock is held by this thread with one interested thread, as a single holder would
        // leave it.
        val held = KeyLock().apply { interestedThreads = 1; lock.lock() }
        @Suppress("UNCHECKED_CAST")
        (locks.b as HashMap<String, KeyLock>)["poster"] = held
        locks.n("poster")
        assertFalse((locks.b as HashMap<*, *>).containsKey("poster"))
        assertTrue(held.lock.tryLock())
        try {
            // Calling n again for a key no longer in the map is expected to throw
            // NullPointerException with this message.
            locks.n("poster")
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Argument must not be null", e.message)
        }
    }
}
