// Stands for the SDK's deferred value of something already resolved (merged by kind; kind 0); read from the call
// shape: on subscription it emits the task's result for the value, completes empty when either is null, and
// fails with the task's error.
package com.belrorix.camerakit.internal;

public final class ResolvedDeferred extends Deferred {
    public final int kind;
    public final Object value;
    public final Function3 task;

    public ResolvedDeferred(int kind, Object value, Function3 task) {
        this.kind = kind;
        this.value = value;
        this.task = task;
    }

    @Override
    public final void subscribeActual(MaybeObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        Object result;
        try {
            result = this.value == null ? null : this.task.apply(this.value);
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            observer.onError(th);
            return;
        }
        if (result == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(result);
        }
    }
}
