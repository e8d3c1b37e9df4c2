// The SDK's delayed scheduled action of its scheduler wrapper: once called, runs the action on the worker after the given delay.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimedTask extends Completable {
    public final Runnable action;
    public final long delayTime;
    public final TimeUnit unit;

    public TimedTask(Runnable action, long delayTime, TimeUnit unit) {
        this.action = action;
        this.delayTime = delayTime;
        this.unit = unit;
    }

    @Override
    public final Cancellable3 a(SchedulerWorker worker, UriRequestDispatcher actionCompletable) {
        return worker.schedule(new ReleasingRunnable(this.action, actionCompletable), this.delayTime, this.unit);
    }
}
