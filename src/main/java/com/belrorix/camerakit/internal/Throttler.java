// Stands for the camera SDK's scheduler throttle: wrap gives a scheduler that runs the tasks handed to it on the source
// scheduler, at most the given number at a time (1: one after another).
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class Throttler {

    private Throttler() {
    }

    /**
     * All workers of the returned scheduler share one queue and one permit count, so the limit
     * covers every task handed to it, not each worker.
     */
    public static Scheduler wrap(Scheduler source, int maxConcurrency) {
        return new Throttled(source, maxConcurrency);
    }

    static final class Throttled extends Scheduler {
        final Scheduler source;
        final Semaphore permits;
        final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

        Throttled(Scheduler source, int maxConcurrency) {
            // With no permits tryAcquire never succeeds and no task would ever run.
            if (maxConcurrency < 1) {
                throw new IllegalArgumentException("maxConcurrency > 0 required but it was " + maxConcurrency);
            }
            this.source = source;
            this.permits = new Semaphore(maxConcurrency);
        }

        void enqueue(Runnable task) {
            this.queue.add(task);
            drain();
        }

        void drain() {
            // With maxConcurrency 2 and three queued tasks, two are dispatched; the third waits
            // until one finishes and its finally block drains again.
            while (!this.queue.isEmpty() && this.permits.tryAcquire()) {
                Runnable next = this.queue.poll();
                // Another thread may empty the queue between isEmpty and poll, so the permit taken
                // for nothing is handed back.
                if (next == null) {
                    this.permits.release();
                    continue;
                }
                this.source.scheduleDirect(() -> {
                    try {
                        next.run();
                    } finally {
                        // Released in finally so a throwing task still frees its slot before
                        // draining what was queued meanwhile.
                        this.permits.release();
                        drain();
                    }
                });
            }
        }

        @Override
        public SchedulerWorker createWorker() {
            return new SchedulerWorker() {
                volatile boolean cancelled;

                @Override
                public Cancellable3 schedule(Runnable runnable, long delay, TimeUnit unit) {
                    Runnable guarded = () -> {
                        // Cancelling the worker skips its tasks that have not started, though a
                        // skipped task still takes a permit briefly.
                        if (!this.cancelled) {
                            runnable.run();
                        }
                    };
                    if (delay <= 0L) {
                        // The handle is a separate worker, so cancelling it drops only this task
                        // and leaves the worker usable.
                        SchedulerWorker handle = Throttled.this.createWorker();
                        enqueue(() -> {
                            if (!handle.isCancelled()) {
                                guarded.run();
                            }
                        });
                        return handle;
                    }
                    // A delayed task waits on the source scheduler without holding a permit and
                    // joins the queue only when its delay ends.
                    return source.scheduleDirect(() -> enqueue(guarded), delay, unit);
                }

                @Override
                public void cancel() {
                    this.cancelled = true;
                }

                @Override
                public boolean isCancelled() {
                    return this.cancelled;
                }

                @Override
                public void dispose() {
                    this.cancelled = true;
                }

                @Override
                public boolean isDisposed() {
                    return this.cancelled;
                }
            };
        }
    }
}
