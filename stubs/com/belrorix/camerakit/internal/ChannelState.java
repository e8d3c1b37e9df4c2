// The SDK's RPC channel connectivity states.
package com.belrorix.camerakit.internal;

public enum ChannelState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
