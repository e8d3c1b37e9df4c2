package com.belrorix.camerakit.internal;

public final class SubchannelState {

    public final py0 stateListener;
    public final Helper owner;
    public co0 picker;
    public ConnectivityState2 state;
    public final SocketAddressSet address;

    /**
     * The factory gets a scheduler wrapping this before state is set, so at that moment state is
     * still null. New instances start CONNECTING.
     */
    public SubchannelState(final Helper helper, final SocketAddressSet socketAddressSet, final HelperFactory helperFactory, final j8_2 picker) {
        this.owner = helper;
        this.address = socketAddressSet;
        this.picker = picker;
        this.stateListener = helperFactory.create(new DelegatingScheduler(this));
        this.state = ConnectivityState2.CONNECTING;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException if picker has been set to null.
        return "Address = " + this.address + ", state = " + this.state + ", picker type: " + String.valueOf(this.picker.getClass()) + ", lb: " + this.stateListener;
    }
}
