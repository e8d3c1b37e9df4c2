// Stands for the SDK's merge of a stream with a completable: the stream's items pass on, an error of either ends it, and it completes once both have completed.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChainedObservable extends Observable3 {
    public final Observable3 source;
    public final CompletionSource other;
    public final int kind;

    public ChainedObservable(Observable3 source, CompletionSource other, int kind) {
        this.source = source;
        this.other = other;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        MergeObserver parent = new MergeObserver(observer);
        // The downstream gets the parent before either source is subscribed, so it can cancel
        // early; each onSubscribe then checks the cancelled flag and cancels the upstream it has
        // just stored.
        observer.onSubscribe(parent);
        source.subscribe(parent);
        other.subscribe(parent.otherObserver);
    }

    static final class MergeObserver implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        /**
         * One count for the main stream and one for the completable; completion is sent only when
         * both have completed, e.g. main completes (2 to 1), then the completable (1 to 0).
         */
        final AtomicInteger remaining = new AtomicInteger(2);
        /**
         * Guards the single terminal event: whichever of an error or the final completion sets it
         * first is the only one sent, and items that arrive afterwards are dropped.
         */
        final AtomicBoolean done = new AtomicBoolean();
        volatile boolean cancelled;
        Cancellable3 mainUpstream;
        Cancellable3 otherUpstream;
        final CompletionObserver otherObserver = new CompletionObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                otherUpstream = disposable;
                if (cancelled) {
                    disposable.cancel();
                }
            }

            @Override
            public void onComplete() {
                completeOne();
            }

            @Override
            public void onError(Throwable error) {
                MergeObserver.this.onError(error);
            }
        };

        MergeObserver(StreamObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            mainUpstream = disposable;
            if (cancelled) {
                disposable.cancel();
            }
        }

        @Override
        public void onNext(Object t) {
            if (!done.get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            // The first error cancels both upstreams before it reaches downstream; a later error
            // from the other source goes to Plugins.onError instead.
            if (done.compareAndSet(false, true)) {
                cancel();
                downstream.onError(t);
            } else {
                Plugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            completeOne();
        }

        void completeOne() {
            // After an error has set done, a later completion still lowers the count but sends
            // nothing.
            if (remaining.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
                downstream.onComplete();
            }
        }

        @Override
        public void cancel() {
            // The flag is set before the stored upstreams are read, so an upstream that arrives
            // afterwards is cancelled by its own onSubscribe check.
            cancelled = true;
            Cancellable3 main = mainUpstream;
            if (main != null) {
                main.cancel();
            }
            Cancellable3 second = otherUpstream;
            if (second != null) {
                second.cancel();
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
