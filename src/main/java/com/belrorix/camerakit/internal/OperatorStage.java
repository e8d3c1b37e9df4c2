// Stands for the camera SDK's reactive side-effect stage (kind 2, doOnNext): hands each item to its consumer, then passes it on.
package com.belrorix.camerakit.internal;

public final class OperatorStage extends WrappedSource {
    public final ValueConsumer onNext;
    public final int kind;

    public OperatorStage(EventCallback source, ValueConsumer onNext, int kind) {
        super(source);
        this.onNext = onNext;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // Each subscription gets its own StageObserver, which is registered on the wrapped source
        // through onEvent.
        this.source.onEvent(new StageObserver(observer, this.onNext));
    }

    static final class StageObserver implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        final ValueConsumer onNext;
        Cancellable3 upstream;
        /**
         * Set by the first terminal event, after which items and later terminal events are
         * dropped.
         */
        boolean done;

        StageObserver(StreamObserver downstream, ValueConsumer onNext) {
            this.downstream = downstream;
            this.onNext = onNext;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            this.upstream = disposable;
            // Passes itself downstream rather than the upstream handle, so cancel and isCancelled
            // calls from the downstream go through this stage to the upstream.
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            if (this.done) {
                return;
            }
            try {
                // The consumer sees each item before the downstream does; if the consumer throws,
                // the item is not forwarded.
                this.onNext.accept(t);
            } catch (Throwable error) {
                // A failing consumer ends the stream with its error.
                this.upstream.cancel();
                onError(error);
                return;
            }
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                return;
            }
            // Only the first of onError and onComplete reaches the downstream.
            this.done = true;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        /**
         * Forwards to the handle received in onSubscribe, so cancel relies on onSubscribe having
         * run first.
         */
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
