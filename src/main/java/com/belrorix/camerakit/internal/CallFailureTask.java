// Stands for the SDK wire client's task that closes a call's listener with the failure status its config selector gave.
package com.belrorix.camerakit.internal;

public final class CallFailureTask implements Runnable {
    public final ByteArrayUtils call;
    public final Logger2 listener;
    public final RpcStatus status;

    public CallFailureTask(ByteArrayUtils call, Logger2 listener, RpcStatus status) {
        this.call = call;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public final void run() {
        listener.bind(status, new Metadata());
    }
}
