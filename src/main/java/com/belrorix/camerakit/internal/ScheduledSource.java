// Stands for the camera SDK's own reactive library: the subscribe-on operator of its single-value source (the source is subscribed on the given scheduler).
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

public final class ScheduledSource extends Observable4 {
    public final int kind;
    /** An Observable4, or a CallableSupplier whose value is read on the scheduler. */
    public final Object source;
    public final Scheduler scheduler;

    public ScheduledSource(int kind, Observable4 source, Scheduler scheduler) {
        this.kind = kind;
        this.source = source;
        this.scheduler = scheduler;
    }

    /**
     * This form takes any source object, and run() treats anything that is not an Observable4 as a
     * CallableSupplier.
     */
    public ScheduledSource(Object source, Scheduler scheduler, int kind) {
        this.kind = kind;
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(an1 observer) {
        // The task is given to the observer through g before it is scheduled, so the observer can
        // dispose it at once; c() then finds no scheduled handle yet and only sets the flag, which
        // run() checks.
        SubscribeTask task = new SubscribeTask(observer);
        observer.g(task);
        task.scheduled = this.scheduler.scheduleDirect(task);
    }

    /** Subscribes to the source on the scheduler's thread and forwards its outcome unless disposed. */
    final class SubscribeTask implements Runnable, sa2, an1 {
        final an1 downstream;
        volatile boolean disposed;
        volatile Cancellable3 scheduled;
        volatile sa2 upstream;

        SubscribeTask(an1 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            // If the task was disposed before the scheduler ran it, the source is neither
            // subscribed nor read.
            if (this.disposed) {
                return;
            }
            if (source instanceof Observable4) {
                ((Observable4) source).subscribe(this);
                return;
            }
            Object value;
            try {
                // Any Throwable from the supplier is routed to e instead of escaping the
                // scheduler's thread.
                value = ((CallableSupplier) source).get();
            } catch (Throwable error) {
                e(error);
                return;
            }
            // A null result is reported as a NoSuchElementException error, because a value signal
            // is never sent with null.
            if (value == null) {
                e(new NoSuchElementException("The callable returned a null value"));
            } else {
                c_3(value);
            }
        }

        @Override
        public void g(sa2 disposable) {
            // The handle is stored before disposed is checked: if c() ran before the source called
            // g, c() saw no upstream to dispose, so it is disposed here.
            this.upstream = disposable;
            if (this.disposed) {
                disposable.c();
            }
        }

        @Override
        public void c_3(Object value) {
            if (!this.disposed) {
                this.downstream.c_3(value);
            }
        }

        @Override
        public void e(Throwable error) {
            if (!this.disposed) {
                this.downstream.e(error);
            }
        }

        @Override
        public void c() {
            // The flag is set first so that signals arriving while cancelling are dropped; either
            // the scheduled task or the upstream may still be null, in which case only the other
            // is cancelled.
            this.disposed = true;
            Cancellable3 task = this.scheduled;
            if (task != null) {
                task.cancel();
            }
            sa2 up = this.upstream;
            if (up != null) {
                up.c();
            }
        }

        @Override
        public boolean x() {
            return this.disposed;
        }
    }
}
