// Stands for the camera SDK wire client's task that tells a call's listener the call closed.
package com.belrorix.camerakit.internal;

public final class CloseTask implements Runnable {
    public final Triple call;
    public final RpcStatus status;
    public final Metadata trailers;

    public CloseTask(Triple call, RpcStatus status, Metadata trailers) {
        this.call = call;
        this.status = status;
        this.trailers = trailers;
    }

    @Override
    public void run() {
        ((CallListener) call.primary).onClose(status, trailers);
    }
}
