// Stands for the SDK's completion adapter (minified, merged by kind): the wrapped source's work (a completion, kind 4,
// or an action, kind 1) runs when it is written to an observer, which then hears only that it completed or failed.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class CompletionAdapter implements Completion {
    public final Object source;
    public final int kind;

    public CompletionAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void writeTo(MaybeObserver observer) {
        if (source instanceof Completion) {
            ((Completion) source).writeTo(new MaybeObserver() {
                @Override
                public void onSubscribe(Cancellable3 disposable) {
                    observer.onSubscribe(disposable);
                }

                @Override
                public void onSuccess(Object value) {
                    observer.onComplete();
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
            return;
        }
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        try {
            if (source instanceof Callable) {
                ((Callable) source).call();
            } else {
                ((Runnable) source).run();
            }
        } catch (Throwable error) {
            Checks.throwIfFatal(error);
            observer.onError(error);
            return;
        }
        observer.onComplete();
    }

    /** An adapter holds no value of its own. */
    @Override
    public Object get() {
        return null;
    }
}
