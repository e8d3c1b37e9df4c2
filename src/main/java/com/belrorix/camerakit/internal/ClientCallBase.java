// Stands for the SDK's RPC call base under its call-step names: start, request, sendMessage, halfClose, cancel.
package com.belrorix.camerakit.internal;

public abstract class ClientCallBase extends ByteArrayUtils {
    public abstract void start(Logger2 listener, Metadata headers);

    public abstract void request(int count);

    public abstract void sendMessage(Object message);

    public abstract void halfClose();

    public abstract void cancel(String message, Throwable cause);

    @Override
    public Emitter createEmitter() {
        // A call of this kind carries no emitter of its own.
        return null;
    }

    @Override
    public final void onSubscribe(Logger2 listener, Metadata headers) {
        start(listener, headers);
    }

    @Override
    public final void onProgress(int count) {
        request(count);
    }

    @Override
    public final void onItem(Object message) {
        sendMessage(message);
    }

    @Override
    public final void onStart() {
        halfClose();
    }

    @Override
    public final void onError(String message, Throwable cause) {
        cancel(message, cause);
    }
}
