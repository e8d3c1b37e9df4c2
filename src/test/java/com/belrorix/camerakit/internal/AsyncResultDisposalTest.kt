/*
 * Checks, for several result wrappers, that disposing the downstream subscription reaches a source
 * that is still running. Each case builds a Pending source that gives its Handle to the observer
 * and never emits. It wraps that source directly, as the inner result of a chain step, or behind a
 * MaybeSource bridge. A final case lets a zero-delay timeout fire instead and checks both the
 * error and the source's handle.
 */
package com.belrorix.camerakit.internal

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.junit.Assert.assertTrue
import org.junit.Test

class AsyncResultDisposalTest {
    /** A source still running: it never answers, and its handle tells whether it was cancelled. */
    private class Pending : AsyncResult() {
        val upstream = Handle()

        override fun subscribeActual(observer: an1) = observer.g(upstream)
    }

    private class Recorder : an1 {
        lateinit var handle: sa2
        var error: Throwable? = null

        override fun g(disposable: sa2) {
            handle = disposable
        }

        override fun c_3(value: Any?) {}

        override fun e(error: Throwable) {
            this.error = error
        }
    }

    /**
     * Subscribes a fresh Recorder to the wrapper and calls c on the handle the Recorder received.
     * It returns x of the source's upstream handle, and every case expects true.
     */
    private fun disposingCancels(source: Pending, result: Observable4): Boolean {
        val recorder = Recorder()
        result.subscribe(recorder)
        recorder.handle.c()
        return source.upstream.x()
    }

    @Test
    fun disposingTheResultCancelsItsRunningSource() {
        val first = Pending()
        assertTrue("chained", disposingCancels(first, ChainedResult(first, Function3 { it }, 0)))
        val inner = Pending()
        // The outer result here is AsyncResult.of(1), so the Pending source is reached only as the
        // inner result the function returns. Disposal has to pass through that switch to reach it.
        assertTrue("chained inner", disposingCancels(inner, ChainedResult(AsyncResult.of(1), Function3 { inner }, 0)))
        val failing = Pending()
        assertTrue("recovering", disposingCancels(failing, RecoveringResult(failing, Function3 { it }, 0)))
        val fallback = Pending()
        assertTrue("fallback", disposingCancels(fallback, FallbackResult(fallback, null, null)))
        val mapped = Pending()
        assertTrue("mapped", disposingCancels(mapped, HandlerWrapper(mapped, Function3 { it }, 0)))
        val then = Pending()
        assertTrue("then", disposingCancels(then, ThenResult(AsyncResult.of(2), then)))
        val waited = Pending()
        // An Executor whose execute does nothing, so no task handed to it ever runs and the source
        // is still pending when disposed.
        val hourLater = SchedulerAdapter(Executor {})
        assertTrue("delayed", disposingCancels(waited, DelayedResult(waited, 1, TimeUnit.HOURS, hourLater)))
        val maybe = Pending()
        // The MaybeSource's handle forwards cancel to c and isCancelled to x on maybe's upstream
        // handle. This lets the deferred case use the same check as the others.
        val deferred =
            DeferredResult(
                object : MaybeSource() {
                    override fun subscribeActual(observer: MaybeObserver) {
                        observer.onSubscribe(
                            object : Cancellable3 {
                                override fun cancel() = maybe.upstream.c()

                                override fun isCancelled() = maybe.upstream.x()
                            },
                        )
                    }
                },
            )
        assertTrue("deferred", disposingCancels(maybe, deferred))

        // A timeout that fires first cancels the source too, and the observer gets the TimeoutException.
        val late = Pending()
        val recorder = Recorder()
        DelayedResult(late, 0, TimeUnit.SECONDS, NoWorkerScheduler.NONE).subscribe(recorder)
        assertTrue(recorder.error is TimeoutException)
        assertTrue("timed out", late.upstream.x())
    }
}
