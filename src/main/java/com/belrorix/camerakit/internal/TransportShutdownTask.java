// Stands for the camera SDK's RPC subchannel transport-shutdown task: queued on the transport set's serializing executor, it shuts the set's transports down with its status.
package com.belrorix.camerakit.internal;

public final class TransportShutdownTask implements Runnable {
    public final int kind;
    public final TransportSet owner;
    public final RpcStatus status;

    public TransportShutdownTask(int kind, TransportSet owner, RpcStatus status) {
        this.kind = kind;
        this.owner = owner;
        this.status = status;
    }

    /** Clears both transport fields, then shuts the active and pending transports down with the status. */
    @Override
    public final void run() {
        ClientStream active = this.owner.activeTransport;
        ClientStream pending = this.owner.pendingTransport;
        this.owner.activeTransport = null;
        this.owner.pendingTransport = null;
        if (active != null) {
            active.j(this.status);
        }
        if (pending != null) {
            pending.j(this.status);
        }
    }
}
