// Stands for the camera SDK's own reactive library: a processor that hands on each item of its upstream processor mapped by a function (the lens adjustments filtered for one lens).
package com.belrorix.camerakit.internal;

public final class FilteredProcessor extends AbstractProcessor {
    public final AbstractProcessor upstream;
    public final Function3 mapper;
    public final int kind;

    public FilteredProcessor(AbstractProcessor upstream, Function3 mapper, int kind) {
        this.upstream = upstream;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        // Each subscriber gets its own MapSubscriber over a fresh subscription to upstream, while
        // all of them share the one mapper instance.
        this.upstream.subscribe(new MapSubscriber(subscriber, this.mapper));
    }

    static final class MapSubscriber implements Subscriber, Subscription {
        final Subscriber downstream;
        final Function3 mapper;
        Subscription upstream;
        boolean done;

        MapSubscriber(Subscriber downstream, Function3 mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // The subscription is kept, and this subscriber handed downstream, only when
            // ObjectHelper.validate accepts it against the one already held.
            if (ObjectHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object item) {
            // After a terminal event, late items are dropped so downstream never sees onNext after
            // onError or onComplete.
            if (this.done) {
                return;
            }
            Object mapped;
            try {
                mapped = this.mapper.apply(item);
                // A null result is treated like a thrown error, so downstream never receives null.
                if (mapped == null) {
                    throw new NullPointerException("The mapper function returned a null value.");
                }
            } catch (Throwable error) {
                Assertions.throwIfFatal(error);
                // Upstream is cancelled before reporting, so no further items arrive once the
                // mapper has failed; onError then sets done.
                this.upstream.cancel();
                onError(error);
                return;
            }
            this.downstream.onNext(mapped);
        }

        @Override
        public void onError(Throwable error) {
            if (this.done) {
                // A second error has no downstream left to go to, so it is routed to
                // Plugins.onError instead of being lost.
                Plugins.onError(error);
                return;
            }
            this.done = true;
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        @Override
        public void request(long n) {
            // Items map one to one, so demand passes upstream unchanged: request(3) yields at most
            // three mapped items.
            this.upstream.request(n);
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }
    }
}
