// Stands for the SDK's stream of one scheduler worker's actions: each action queued on the worker's processor is
// handed on mapped by the worker's function (the completable that runs it on the actual worker).
package com.belrorix.camerakit.internal;

/**
 * Maps each item of the source through the mapper before the subscriber gets it, and lets through
 * at most one terminal signal.
 */
public final class WorkerTask extends Observer {
    public final Observer source;
    public final Function3 mapper;
    public final int kind;

    public WorkerTask(Observer source, Function3 mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        // Each subscription subscribes to the source anew with its own inner subscriber, so the
        // done flag and upstream belong to that subscriber alone.
        source.subscribe(new Subscriber() {
            boolean done;
            Subscription upstream;

            @Override
            public void onSubscribe(Subscription subscription) {
                upstream = subscription;
                // The upstream subscription goes downstream unchanged, so requests and cancels
                // reach the source directly and nothing is buffered here.
                subscriber.onSubscribe(subscription);
            }

            @Override
            public void onNext(Object item) {
                // Once an error or completion has passed, any later items are dropped.
                if (done) {
                    return;
                }
                Object mapped;
                try {
                    // A null result from the mapper becomes a NullPointerException and is handled
                    // like a mapper failure.
                    mapped = java.util.Objects.requireNonNull(mapper.apply(item), "The mapper function returned a null value.");
                } catch (Throwable th) {
                    Assertions.throwIfFatal(th);
                    // Unless Assertions.throwIfFatal rethrows it, the source is cancelled first so
                    // no more items reach the mapper, and then the stream ends with the error.
                    upstream.cancel();
                    onError(th);
                    return;
                }
                subscriber.onNext(mapped);
            }

            @Override
            public void onError(Throwable error) {
                if (done) {
                    // A second error cannot go downstream after the end, so it is passed to
                    // Plugins.onError.
                    Plugins.onError(error);
                    return;
                }
                done = true;
                subscriber.onError(error);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                subscriber.onComplete();
            }
        });
    }
}
