// Stands for the SDK's completable from an action (ze1): each subscription runs the action, then completes,
// or fails with what it throws.
package com.belrorix.camerakit.internal;

public final class ze1 extends sj1 {
    public final IoRunnable a;

    public ze1(IoRunnable action) {
        this.a = action;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        Flag flag = new Flag();
        observer.onSubscribe((Cancellable3) flag);
        if (flag.cancelled) {
            return;
        }
        try {
            a.run();
        } catch (Throwable error) {
            if (!flag.cancelled) {
                observer.onError(error);
            }
            return;
        }
        if (!flag.cancelled) {
            observer.onComplete();
        }
    }

    private static final class Flag implements Cancellable3 {
        volatile boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
