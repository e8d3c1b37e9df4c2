package com.belrorix.camerakit.internal;

public final class SubchannelState {
    // Set once the channel reaches READY or TRANSIENT_FAILURE, cleared again on IDLE.
    public boolean readyOrFailed = false;
    public final ConnectionHolder2 holder;
    public final PlaybackAdapter listener;
    public ConnectivityState2 state;

    public SubchannelState(ConnectionHolder2 connectionHolder, PlaybackAdapter playbackAdapter) {
        this.holder = connectionHolder;
        // Starts IDLE, so readyOrFailed begins false.
        this.state = ConnectivityState2.IDLE;
        this.listener = playbackAdapter;
    }

    /**
     * Other states, such as CONNECTING, leave the flag unchanged, so it still reflects an earlier
     * READY or TRANSIENT_FAILURE.
     */
    public static void setState(SubchannelState subchannelState, ConnectivityState2 connectivityState) {
        subchannelState.state = connectivityState;
        if (connectivityState == ConnectivityState2.READY || connectivityState == ConnectivityState2.TRANSIENT_FAILURE) {
            subchannelState.readyOrFailed = true;
        } else if (connectivityState == ConnectivityState2.IDLE) {
            subchannelState.readyOrFailed = false;
        }
    }
}
