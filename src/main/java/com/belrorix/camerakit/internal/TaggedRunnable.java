// Stands for the camera SDK wire client's task run on the sync context when a transport shuts down: the subchannel stops using it and keeps the status.
package com.belrorix.camerakit.internal;

public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final StreamHandler listener;
    public final RpcStatus status;

    public TaggedRunnable(int tag, StreamHandler listener, RpcStatus status) {
        this.tag = tag;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public void run() {
        ManagedSubchannel subchannel = (ManagedSubchannel) listener.service;
        if (subchannel.activeTransport == listener.response) {
            subchannel.activeTransport = null;
            subchannel.shutdownStatus = status;
        }
    }
}
