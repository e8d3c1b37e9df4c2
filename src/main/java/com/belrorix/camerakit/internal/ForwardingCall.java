// Stands for the SDK's RPC call that hands every step on to the call it wraps.
package com.belrorix.camerakit.internal;

/**
 * Every override passes its arguments straight to delegate and returns its result. A subclass can
 * therefore change one step while the rest behave as the wrapped call does.
 */
public class ForwardingCall extends ByteArrayUtils {
    public final ByteArrayUtils delegate;

    /**
     * delegate is not checked; a null one fails on the first forwarded call.
     */
    public ForwardingCall(ByteArrayUtils delegate) {
        this.delegate = delegate;
    }

    @Override
    public Emitter createEmitter() {
        return delegate.createEmitter();
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onProgress(int value) {
        delegate.onProgress(value);
    }

    @Override
    public void onSubscribe(Logger2 observer, Metadata subscription) {
        delegate.onSubscribe(observer, subscription);
    }

    @Override
    public void onItem(Object item) {
        delegate.onItem(item);
    }

    @Override
    public void onError(String message, Throwable throwable) {
        delegate.onError(message, throwable);
    }
}
