// Stands for the camera SDK wire client's load-balancer helper base: what a balancer calls on its channel (refresh name resolution, publish a new state with its picker, the serializing executor). A helper that does not offer a call throws UnsupportedOperationException.
package com.belrorix.camerakit.internal;

public abstract class SchedulerBase {
    /** Asks the channel to resolve its target's addresses again. */
    public void refresh() {
        throw new UnsupportedOperationException();
    }

    /** Publishes the balancer's new connectivity state and the picker that calls use from now on. */
    public void updateState(ConnectivityState2 state, SubchannelPicker picker) {
        throw new UnsupportedOperationException();
    }

    /** The executor that runs the channel's balancing work one task at a time. */
    public SerializingExecutor getExecutor() {
        throw new UnsupportedOperationException();
    }
}
