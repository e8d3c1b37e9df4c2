/*
 * Adapts a ScheduledExecutorService into a SchedulerWorker: each task goes to the executor's own
 * schedule and comes back as a handle over its future, and disposing the worker shuts the whole
 * executor down.
 */
package com.belrorix.camerakit.internal

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Runs tasks on [executor], under the name in [tag]. */
class ScheduledExecutorWorker(
    @JvmField val executor: ScheduledExecutorService,
    @JvmField val tag: SchedulerTag,
) : SchedulerWorker() {
    override fun schedule(runnable: Runnable, delay: Long, unit: TimeUnit?): Cancellable3 {
        // A null unit is read as nanoseconds, so a call with delay 0 and no unit runs the task as
        // soon as the executor can.
        val future = executor.schedule(runnable, delay, unit ?: TimeUnit.NANOSECONDS)
        return object : Cancellable3 {
            override fun cancel() {
                // Passing false lets a task that is already running finish rather than
                // interrupting it.
                future.cancel(false)
            }

            override fun isCancelled(): Boolean = future.isCancelled
        }
    }

    /**
     * The worker reads as disposed whenever the executor is shut down, even if that happened
     * through another holder of it.
     */
    override fun isDisposed(): Boolean = executor.isShutdown

    override fun dispose() {
        executor.shutdown()
    }
}
