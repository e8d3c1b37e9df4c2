// Stands for the camera SDK wire client's transport set of one subchannel: the transport in use, the one being connected, the serializing executor its work runs on, and why it was shut down (null while it runs).
package com.belrorix.camerakit.internal;

public final class TransportSet {
    public final SerializingExecutor serializingExecutor;
    public ClientStream activeTransport;
    public ClientStream pendingTransport;
    public RpcStatus shutdownReason;

    public TransportSet(SerializingExecutor serializingExecutor) {
        this.serializingExecutor = serializingExecutor;
    }
}
