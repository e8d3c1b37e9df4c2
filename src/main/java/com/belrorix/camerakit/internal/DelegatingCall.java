// Stands for the SDK's RPC call base that hands every step on to the call delegate() gives at that moment.
package com.belrorix.camerakit.internal;

public abstract class DelegatingCall extends ByteArrayUtils {
    public abstract ByteArrayUtils delegate();

    @Override
    public Emitter createEmitter() {
        return delegate().createEmitter();
    }

    @Override
    public void onStart() {
        delegate().onStart();
    }

    @Override
    public void onProgress(int value) {
        delegate().onProgress(value);
    }

    @Override
    public void onSubscribe(Logger2 observer, Metadata subscription) {
        delegate().onSubscribe(observer, subscription);
    }

    @Override
    public void onItem(Object item) {
        delegate().onItem(item);
    }

    @Override
    public void onError(String message, Throwable throwable) {
        delegate().onError(message, throwable);
    }
}
