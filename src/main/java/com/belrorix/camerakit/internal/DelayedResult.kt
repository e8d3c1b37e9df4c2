/*
 * Races the source against a timer on the scheduler, and the observer gets at most one outcome:
 * the source's value, its error, or a TimeoutException once the limit passes. The handle goes to
 * the observer before the timer or the source starts. It then takes the source's disposable once
 * the source subscribes.
 */
package com.belrorix.camerakit.internal

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

/** Stands for the camera SDK's async result with a time limit: the source's value or error if it comes in time, else a TimeoutException. */
class DelayedResult(
    @JvmField val source: Observable4,
    @JvmField val timeout: Long,
    @JvmField val unit: TimeUnit,
    @JvmField val scheduler: Scheduler,
) : AsyncResult() {
    override fun subscribeActual(observer: an1) {
        val handle = Handle()
        observer.g(handle)
        // Shared by the timer and both source callbacks. Only the first compareAndSet to win goes
        // on towards the observer.
        val done = AtomicBoolean()
        val timer =
            scheduler.scheduleDirect(
                {
                    if (done.compareAndSet(false, true) && !handle.x()) {
                        handle.c()
                        // The message names the limit; for example, 5 and SECONDS read "No result
                        // within 5 seconds".
                        observer.e(TimeoutException("No result within $timeout ${unit.name.lowercase()}"))
                    }
                },
                timeout,
                unit,
            )
        source.subscribe(
            object : an1 {
                override fun g(disposable: sa2) = handle.set(disposable::c)

                override fun c_3(value: Any?) {
                    if (done.compareAndSet(false, true)) {
                        // The source won the race, so the timer's scheduled run is cancelled.
                        timer.cancel()
                        if (!handle.x()) observer.c_3(value)
                    }
                }

                override fun e(error: Throwable) {
                    if (done.compareAndSet(false, true)) {
                        timer.cancel()
                        if (!handle.x()) observer.e(error)
                    }
                }
            },
        )
    }
}
