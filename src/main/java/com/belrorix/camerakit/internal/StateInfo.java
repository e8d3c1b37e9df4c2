package com.belrorix.camerakit.internal;

/** The camera SDK wire client's report of a subchannel's connectivity: its state, and the error status that came with a failure (OK otherwise). */
public final class StateInfo {
    public final ConnectivityState2 state;
    public final RpcStatus status;

    public StateInfo(ConnectivityState2 state, RpcStatus status) {
        this.state = state;
        this.status = status;
    }
}
