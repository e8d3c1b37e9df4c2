/*
 * Drives ProtoWriter's apply in two set-ups. Built on a MimeTypeMapStub whose services echo the
 * called method and the request's url, it answers an ApiRequest with an Observable4, whose value
 * or ParseException resultOf pulls out. Built on a CaptureSource, it turns an argument array
 * straight into a PrivateAttemptInfo.
 */
package com.belrorix.camerakit.internal

import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProtoWriterTest {

    private val readUrl = "https://gcp.api.vendor.example/games.api.geostorage/games.services.GeoStorage/ReadGeoData"

    /**
     * Both service slots hold the same echo function, and the executor runs work on the calling
     * thread, so results arrive before subscribe returns; the scheduler's createWorker throws, so
     * any path that asks it for a worker fails the test.
     */
    private fun handler(): MimeTypeMapStub {
        val service = BinaryOperation { method, request -> "$method for ${(request as ApiRequest).url}" }
        val scheduler = object : Scheduler() {
            override fun createWorker(): SchedulerWorker = throw UnsupportedOperationException()
        }
        return MimeTypeMapStub(
            AsyncResult.of(service),
            AsyncResult.of(service),
            MimeTypeMapStub.Executors(Executor { it.run() }),
            MimeTypeMapStub.Auth(MimeTypeMapStub.Tokens(SchedulerConfig(scheduler))),
        )
    }

    /**
     * The c_3 and e overrides both write into out, so the last value or error delivered during
     * subscribe is returned, and null means nothing arrived.
     */
    private fun resultOf(value: Any): Any? {
        var out: Any? = null
        (value as Observable4).subscribe(
            object : an1 {
                override fun g(disposable: sa2) {}

                override fun c_3(value: Any?) {
                    out = value
                }

                override fun e(error: Throwable) {
                    out = error
                }
            },
        )
        return out
    }

    @Test
    fun remoteRequestIsCheckedForMediaTypeBeforeMethod() {
        val writer = ProtoWriter(handler(), 22)

        // A text/plain GET is refused with 415, not 405, which shows the media type is checked
        // before the method.
        val unsupported = resultOf(writer.apply(ApiRequest(readUrl, "GET", "text/plain"))) as ParseException
        val notPost = resultOf(writer.apply(ApiRequest(readUrl, "GET", "application/grpc"))) as ParseException

        assertEquals(415, unsupported.code)
        assertEquals(405, notPost.code)
    }

    @Test
    fun postedRequestReachesTheGeoStorageCallForItsUrl() {
        val result = resultOf(ProtoWriter(handler(), 22).apply(ApiRequest(readUrl, "POST", "application/x-protobuf")))

        assertEquals("ReadGeoData for $readUrl", result)
    }

    @Test(expected = IllegalStateException::class)
    fun postedRequestToAnotherUrlIsThrown() {
        ProtoWriter(handler(), 22).apply(ApiRequest("https://elsewhere.example/", "POST", "application/grpc"))
    }

    @Test
    fun captureAttemptGetsItsFrameRate() {
        val values = arrayOf<Any>(1L, 2L, Pair2(FrameStats(60L), 2000L), CaptureState("photo"), LensModel(LensModel.Info("lens-1")))

        val info = ProtoWriter(CaptureSource("camera"), 18).apply(values) as PrivateAttemptInfo

        assertEquals(30.0, info.framesPerSecond, 0.0)
        assertEquals("lens-1", info.lensId)
        // An array holding only the first element is rejected with IllegalArgumentException.
        assertTrue(runCatching { ProtoWriter(CaptureSource("camera"), 18).apply(arrayOf<Any>(1L)) }.exceptionOrNull() is IllegalArgumentException)
    }
}
