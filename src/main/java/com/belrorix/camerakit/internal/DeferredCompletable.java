// Stands for the SDK's completable made from an on-subscribe action: each subscriber runs the action with its own
// emitter, and completes or fails as the action tells it (values are ignored).
package com.belrorix.camerakit.internal;

public final class DeferredCompletable extends BaseObservable {
    public final SubscribeAction source;
    public final int kind;

    public DeferredCompletable(SubscribeAction source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        // The emitter is handed to the observer before the action runs, so the observer can cancel
        // while the action is still running.
        CompletableEmitter emitter = new CompletableEmitter(observer);
        observer.onSubscribe((Cancellable3) emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable th) {
            // A non-fatal throw from the action becomes an error through the emitter, which sends
            // it to Plugins.onError instead if a terminal signal already went out.
            Checks.throwIfFatal(th);
            emitter.fail(th);
        }
    }

    static final class CompletableEmitter extends Emitter implements Cancellable3 {
        final CompletionObserver observer;

        CompletableEmitter(CompletionObserver observer) {
            this.observer = observer;
        }

        @Override
        public void emit(Object value) {
        }

        @Override
        public void complete() {
            // Only the first terminal signal reaches the observer; disposing in finally marks the
            // emitter done even if onComplete throws, so later signals are dropped.
            if (!isDisposed()) {
                try {
                    observer.onComplete();
                } finally {
                    dispose();
                }
            }
        }

        @Override
        public void fail(Throwable error) {
            // An error after the end or a cancel has no observer left to take it, so it goes to
            // Plugins.onError rather than being lost.
            if (isDisposed()) {
                Plugins.onError(error);
                return;
            }
            try {
                observer.onError(error);
            } finally {
                dispose();
            }
        }

        @Override
        public void cancel() {
            dispose();
        }

        @Override
        public boolean isCancelled() {
            return isDisposed();
        }
    }
}
