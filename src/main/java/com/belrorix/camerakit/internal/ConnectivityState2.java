// Stands for the SDK wire client's connectivity state of a channel or subchannel.
package com.belrorix.camerakit.internal;

public enum ConnectivityState2 {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
