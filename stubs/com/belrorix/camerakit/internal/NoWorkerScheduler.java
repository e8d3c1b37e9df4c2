// Stands for the camera SDK's scheduler without worker threads that its scheduler hooks hand back: each task runs on the thread that schedules it.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class NoWorkerScheduler extends Scheduler {
    public static final NoWorkerScheduler NONE = new NoWorkerScheduler();
    public static final NoWorkerScheduler DEFAULT = new NoWorkerScheduler();

    @Override
    public SchedulerWorker createWorker() {
        return new CallerWorker();
    }

    /** Runs each task at once on the calling thread, after waiting out its delay; nothing runs once cancelled. */
    static final class CallerWorker extends SchedulerWorker {
        volatile boolean cancelled;

        @Override
        public Cancellable3 schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (!this.cancelled) {
                long millis = unit.toMillis(delay);
                if (millis > 0) {
                    try {
                        Thread.sleep(millis);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return this;
                    }
                }
                if (!this.cancelled) {
                    runnable.run();
                }
            }
            return this;
        }

        @Override
        public void cancel() {
            this.cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }
    }
}
