/*
 * Holds one subchannel's connectivity state along with whichever collaborators its constructor was
 * given. The first constructor keeps a connection holder and a listener and starts IDLE. The
 * second keeps a helper, an address and a picker, builds a state listener and starts CONNECTING.
 */
package com.belrorix.camerakit.internal;

public final class SubchannelState {
    // Set once the channel reaches READY or TRANSIENT_FAILURE, cleared again on IDLE.
    public boolean readyOrFailed = false;
    public final ConnectionHolder2 holder;
    public final Triple listener;
    public ConnectivityState2 state;
    public final py0 stateListener;
    public final Helper owner;
    public co0 picker;
    public final SocketAddressSet address;

    public SubchannelState(ConnectionHolder2 connectionHolder, Triple playbackAdapter) {
        this.holder = connectionHolder;
        this.state = ConnectivityState2.IDLE;
        this.listener = playbackAdapter;
        this.stateListener = null;
        this.owner = null;
        this.address = null;
    }

    public SubchannelState(final Helper helper, final SocketAddressSet socketAddressSet, final HelperFactory helperFactory, final j8_2 picker) {
        this.holder = null;
        this.listener = null;
        this.owner = helper;
        this.address = socketAddressSet;
        this.picker = picker;
        // The factory receives this instance before state is assigned on the next line.
        this.stateListener = helperFactory.create(new DelegatingScheduler(this));
        this.state = ConnectivityState2.CONNECTING;
    }

    @Override
    public final String toString() {
        // Calls picker.getClass(), so the picker must be set; the first constructor leaves it
        // null.
        return "Address = " + this.address + ", state = " + this.state + ", picker type: " + String.valueOf(this.picker.getClass()) + ", lb: " + this.stateListener;
    }

    public static void setState(SubchannelState subchannelState, ConnectivityState2 connectivityState) {
        subchannelState.state = connectivityState;
        // Example: READY sets the flag, CONNECTING leaves it as it was, and IDLE clears it.
        if (connectivityState == ConnectivityState2.READY || connectivityState == ConnectivityState2.TRANSIENT_FAILURE) {
            subchannelState.readyOrFailed = true;
        } else if (connectivityState == ConnectivityState2.IDLE) {
            subchannelState.readyOrFailed = false;
        }
    }
}
