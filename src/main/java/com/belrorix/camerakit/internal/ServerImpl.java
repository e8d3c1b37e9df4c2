// The camera SDK's server side of an in-process call: its listener is told once that the call closed, with the status, trailers and headers.
package com.belrorix.camerakit.internal;

public final class ServerImpl {
    public final Listener listener;
    /** Set when the listener has been told that the call closed. */
    public boolean closeNotified;

    public ServerImpl(Listener listener) {
        this.listener = listener;
    }

    /** Told when the call closes. */
    public interface Listener {
        void closed(RpcStatus status, Trailers trailers, Metadata metadata);
    }
}
