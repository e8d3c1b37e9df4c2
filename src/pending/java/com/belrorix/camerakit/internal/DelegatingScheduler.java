/*
 * Child helper that forwards call creation, the scheduled executor, delegate state and shutdown to
 * the parent balancer's delegate, reached through owner.owner. State changes are stored on the
 * owning subchannel state only while the balancer still lists its address among its children.
 * After storing, an IDLE state requests a connection and the balancer recomputes its balancing
 * state, unless the balancer is suppressing updates.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledExecutorService;

public final class DelegatingScheduler extends SchedulerBase {
    /**
     * Subchannel state this helper reports for; its owner is the balancer whose delegate receives
     * every forwarded call.
     */
    public final SubchannelState owner;

    public DelegatingScheduler(SubchannelState subchannelState) {
        this.owner = subchannelState;
    }

    @Override
    public final SubchannelHandle createCall(SubchannelConfig subchannelConfig) {
        return this.owner.owner.delegate.createCall(subchannelConfig);
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        return this.owner.owner.delegate.getScheduledExecutor();
    }

    @Override
    public final void onStateChanged(ConnectivityState2 connectivityState2, ChannelPicker channelPicker) {
        SubchannelState subchannelState = this.owner;
        ChildBalancer balancer = subchannelState.owner;
        // A change for an address no longer among the balancer's children is dropped, so a removed
        // child cannot alter the balancing state.
        if (balancer.children.containsKey(subchannelState.address)) {
            subchannelState.state = connectivityState2;
            subchannelState.picker = channelPicker;
            // State and picker are stored even while updates are suppressed, so a later
            // updateBalancingState sees them; only the reconnect and recompute steps are skipped.
            if (balancer.suppressUpdates) {
                return;
            }
            // An idle child is asked to connect before the balancing state is recomputed.
            if (connectivityState2 == ConnectivityState2.IDLE) {
                subchannelState.stateListener.requestConnection();
            }
            balancer.updateBalancingState();
        }
    }

    @Override
    public final String toString() {
        // The text form shows only the delegate, labelled "delegate".
        ObjectHelpers.MultiRoleHelper helper = new ObjectHelpers.MultiRoleHelper(DelegatingScheduler.class.getSimpleName());
        helper.add(this.owner.owner.delegate, "delegate");
        return helper.toString();
    }

    @Override
    public final TaskContext getDelegateState() {
        return this.owner.owner.delegate.getDelegateState();
    }

    @Override
    public final void shutdown() {
        this.owner.owner.delegate.shutdown();
    }
}
