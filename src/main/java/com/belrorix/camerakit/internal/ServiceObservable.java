// The SDK's backpressured source made from a callable (UriRequestDispatcher's config-cache cleanup step); read from the
// call shape: on the first request it runs the callable once, emits its result (a null result only completes) and completes.
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceObservable implements MessageCallback {
    public final Callable callable;

    public ServiceObservable(Callable callable) {
        this.callable = callable;
    }

    /** This source with its work run on the given scheduler. */
    public final ScheduledPipeline subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ScheduledPipeline(this, scheduler);
    }

    @Override
    public void accept(ValueObserver observer) {
        AtomicBoolean done = new AtomicBoolean();
        observer.onSubscribe(new Subscription() {
            @Override
            public void request(long n) {
                if (n <= 0L || !done.compareAndSet(false, true)) {
                    return;
                }
                Object value;
                try {
                    value = callable.call();
                } catch (Throwable error) {
                    observer.onError(error);
                    return;
                }
                if (value != null) {
                    observer.onNext(value);
                }
                observer.onComplete();
            }

            @Override
            public void cancel() {
                done.set(true);
            }
        });
    }
}
