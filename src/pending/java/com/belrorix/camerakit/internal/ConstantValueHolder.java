package com.belrorix.camerakit.internal;

public final class ConstantValueHolder extends SingleBase implements Completion {
    public final Object value;

    public ConstantValueHolder(Object value) {
        this.value = value;
    }


    @Override
    public final void writeTo(MaybeObserver observer) {
        observer.onSubscribe(EmptySubscription2.INSTANCE);
        observer.onSuccess(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
