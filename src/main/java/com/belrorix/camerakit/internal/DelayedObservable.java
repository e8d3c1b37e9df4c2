// Stands for the camera SDK's delay operator of a stream (the form LensCoreProvider kind 1 builds: a stream, a
// delay, its unit and a scheduler): each item and the completion reach the observer on one worker of the
// scheduler, after the delay; an error goes on without the delay. Read from the call shape.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class DelayedObservable extends Observable3 {
    public final Observable3 source;
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public DelayedObservable(Observable3 source, long delay, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        SchedulerWorker worker = this.scheduler.createWorker();
        this.source.subscribe(new StreamObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(new Cancellable3() {
                    @Override
                    public void cancel() {
                        disposable.cancel();
                        worker.cancel();
                    }

                    @Override
                    public boolean isCancelled() {
                        return worker.isCancelled();
                    }
                });
            }

            @Override
            public void onNext(Object t) {
                worker.schedule(() -> observer.onNext(t), delay, unit);
            }

            @Override
            public void onError(Throwable t) {
                worker.schedule(() -> {
                    try {
                        observer.onError(t);
                    } finally {
                        worker.cancel();
                    }
                }, 0L, unit);
            }

            @Override
            public void onComplete() {
                worker.schedule(() -> {
                    try {
                        observer.onComplete();
                    } finally {
                        worker.cancel();
                    }
                }, delay, unit);
            }
        });
    }
}
