/*
 * Runnable that, when run, schedules its task with zero delay and adds the returned handle to the
 * composite. Disposing the composite can then cancel the task. Both modes do the same thing; the
 * non-zero mode first checks that the task is not null.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class ScheduledRunnable2 implements Runnable {
    public final int mode;
    public final CompositeDisposable emitter;
    public final BoundedScheduler scheduler;
    public final Runnable task;

    public ScheduledRunnable2(final CompositeDisposable emitter, final BoundedScheduler scheduler, final Runnable task, int mode) {
        this.mode = mode;
        this.emitter = emitter;
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public final void run() {

        switch (mode){
            case 0:
                // The zero delay makes the scheduler's thread, not the caller's, run the task.
                final Cancellable3 schedule = scheduler.schedule(this.task, 0L, TimeUnit.NANOSECONDS);
                final CompositeDisposable emitter = this.emitter;
                // Tracking the handle lets a single disposal of the composite cancel this task
                // along with the others.
                emitter.add(schedule);
                break;
            default:
                final Runnable task2 = task;
                // Fails fast on a null task before anything is scheduled.
                Intrinsics.checkNotNullParameter(task2, "");
                final Cancellable3 schedule2 = scheduler.schedule(task2, 0L, TimeUnit.NANOSECONDS);
                final CompositeDisposable emitter2 = this.emitter;
                emitter2.add(schedule2);

        }

    }
}
