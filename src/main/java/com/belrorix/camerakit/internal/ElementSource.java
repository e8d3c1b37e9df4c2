// Stands for the camera SDK's reactive first-element Maybe: the first item of its source, else its default item (none when that is null).
package com.belrorix.camerakit.internal;

public final class ElementSource extends MaybeSource {
    public final EventCallback source;
    public final Object defaultItem;

    public ElementSource(EventCallback source, Object defaultItem) {
        this.source = source;
        this.defaultItem = defaultItem;
    }

    @Override
    public final void subscribeActual(MaybeObserver observer) {
        // Each subscription gets its own FirstObserver, so the done flag and the upstream handle
        // are kept per subscriber.
        this.source.onEvent(new FirstObserver(observer, this.defaultItem));
    }

    /**
     * Acts both as the observer of the source and as the handle given downstream. The done flag
     * lets at most one terminal signal reach downstream.
     */
    static final class FirstObserver implements StreamObserver, Cancellable3 {
        final MaybeObserver downstream;
        final Object defaultItem;
        Cancellable3 upstream;
        boolean done;

        FirstObserver(MaybeObserver downstream, Object defaultItem) {
            this.downstream = downstream;
            this.defaultItem = defaultItem;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            // Downstream gets this wrapper, not the raw upstream handle, so its cancel and
            // isCancelled calls go through the methods below.
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            if (this.done) {
                return;
            }
            this.done = true;
            // Upstream is cancelled before the success signal so the source stops after its first
            // item. Items or a completion that still arrive are dropped by the done check.
            this.upstream.cancel();
            this.downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            // For example, an empty source with default item "x" yields onSuccess("x"); with a
            // null default it yields onComplete with no value.
            if (this.defaultItem != null) {
                this.downstream.onSuccess(this.defaultItem);
            } else {
                this.downstream.onComplete();
            }
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }

        @Override
        public boolean isCancelled() {
            return this.upstream.isCancelled();
        }
    }
}
