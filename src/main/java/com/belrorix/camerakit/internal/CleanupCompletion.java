// Stands for the SDK's single load followed by its cleanup: once the load ends, the action runs and the completion
// ends; an error of the load ends it without the action.
package com.belrorix.camerakit.internal;

public final class CleanupCompletion implements Completion {
    public final Completion load;
    public final Runnable action;
    public final int kind;

    public CleanupCompletion(Completion load, Runnable action, int kind) {
        this.load = load;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void writeTo(final MaybeObserver observer) {
        this.load.writeTo(new MaybeObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                action.run();
                observer.onComplete();
            }
        });
    }

    @Override
    public Object get() {
        this.load.get();
        this.action.run();
        return null;
    }
}
