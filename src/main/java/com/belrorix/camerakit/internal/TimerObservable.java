/*
 * Acts as a one-shot timer: each subscription creates a TimerObserver and hands it to the
 * observer. It then schedules that TimerObserver after delay in unit and stores the returned
 * Disposable in it.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class TimerObservable extends Observable3 {

    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(StreamObserver source) {
        TimerObserver consumer = new TimerObserver(source);
        // Calling onSubscribe before scheduling lets the downstream dispose early; the slot then
        // holds DISPOSED and the loop below cancels the task.
        source.onSubscribe(consumer);

        Disposable disposable = scheduler.scheduleDirect(consumer, delay, unit);
        // Retry while the slot is still empty; if it was disposed meanwhile, dispose the scheduled task.
        while (!consumer.compareAndSet(null, disposable)) {
            if (consumer.get() == null) {
                continue;
            }
            if (consumer.get() == DisposableHelper.DISPOSED) {
                disposable.dispose();
            }
            break;
        }
    }
}
