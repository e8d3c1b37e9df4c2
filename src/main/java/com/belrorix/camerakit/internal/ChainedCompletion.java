// Stands for the camera SDK's completion chained to a callback: the source's value is handed to the callback (if any) before it goes on.
package com.belrorix.camerakit.internal;

public final class ChainedCompletion implements Completion {
    public final Completion source;
    public final ItemCallback callback;
    public final int kind;

    public ChainedCompletion(Completion source, ItemCallback callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void writeTo(final MaybeObserver observer) {
        // Subscribes a wrapper to the source in place of the observer itself, so the callback sees
        // a success value before the observer does; subscription, error and completion pass
        // straight through.
        this.source.writeTo(new MaybeObserver() {
            @Override
            public void onSubscribe(Cancellable3 disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // With no callback the value goes on unchanged; if the callback throws, the
                // exception leaves onSuccess and the observer is not handed the value.
                if (callback != null) {
                    callback.accept(value);
                }
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    @Override
    public Object get() {
        Object value = this.source.get();
        // A null from the source is returned as is, without calling the callback.
        if (value != null && this.callback != null) {
            this.callback.accept(value);
        }
        return value;
    }
}
