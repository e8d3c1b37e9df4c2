// Stands for the SDK's network status snapshot: whether the active network has internet, and over which transport.
package com.belrorix.camerakit.internal;

public final class NetworkStatus {
    /** No network known yet. */
    public static final NetworkStatus DEFAULT = new NetworkStatus(false, NetworkTransport.UNAVAILABLE);

    public final boolean connected;
    public final NetworkTransport transport;

    public NetworkStatus(boolean connected, NetworkTransport transport) {
        this.connected = connected;
        this.transport = transport;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NetworkStatus
                && connected == ((NetworkStatus) other).connected
                && transport == ((NetworkStatus) other).transport;
    }

    @Override
    public int hashCode() {
        return (connected ? 31 : 0) + transport.hashCode();
    }
}
