// Stands for the camera SDK's completable made from an action (kind 2): each subscriber runs the action once, then gets
// its completion, or its error.
package com.belrorix.camerakit.internal;

public final class ActionSource implements CompletionSource {
    public final Runnable action;
    public final int kind;

    public ActionSource(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void subscribe(CompletionObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        try {
            action.run();
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            observer.onError(error);
            return;
        }
        observer.onComplete();
    }
}
