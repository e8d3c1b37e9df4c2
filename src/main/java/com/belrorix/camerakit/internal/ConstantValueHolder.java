package com.belrorix.camerakit.internal;

public final class ConstantValueHolder extends SingleBase implements Completion {
    public final Object value;

    public ConstantValueHolder(Object value) {
        this.value = value;
    }


    @Override
    public final void writeTo(MaybeObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(value);
    }

    /** Hands the held value to a single's observer, as writeTo does for a MaybeObserver. */
    @Override
    public final void subscribeActual(SingleObserver observer) {
        observer.onSubscribe((Disposable) new SerialDisposable());
        observer.onSuccess(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
