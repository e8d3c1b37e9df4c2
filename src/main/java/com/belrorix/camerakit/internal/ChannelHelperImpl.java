/*
 * Helper through which a load balancer acts on its channel. It creates subchannels, exposes the
 * channel's scheduled executor and synchronization context, and posts balancing-state updates and
 * name-resolution refreshes. Every mutating call first checks that it runs on the sync context's
 * serial thread. The two update methods do not run their work inline: they add a task to that
 * context's queue and then call drain.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledExecutorService;

public final class ChannelHelperImpl extends EnumValue {
    public final ChannelImpl channel;
    public UriRequestDispatcher requestDispatcher;
    /** The channel's load balancer, that connection requests go to (null until the channel has one). */
    public PickFirstLoadBalancer balancer;

    public ChannelHelperImpl(ChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public final Subchannel createSubchannel(SubchannelConfig config) {
        ChannelImpl channelImpl = this.channel;
        channelImpl.syncContext.checkOnSerialThread();
        // Subchannels can't be created once the channel has started terminating; checkState then
        // fails with the given message.
        Checks.checkState("Channel is being terminated", !channelImpl.terminating);
        return new Subchannel(channelImpl, config);
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return this.channel.scheduledExecutor;
    }

    @Override
    public final SerializingExecutor getSynchronizationContext() {
        return this.channel.syncContext;
    }

    @Override
    public final void updateBalancingState(ConnectivityState2 center, SubchannelPicker picker) {
        SerializingExecutor serializingExecutor = this.channel.syncContext;
        serializingExecutor.checkOnSerialThread();
        // Only the state is null-checked, before anything is queued; the picker goes into the
        // Wrapper unchecked.
        Checks.checkNotNull(center, "newState");
        Wrapper update = new Wrapper(this, picker, center, 2);
        // The update goes through the sync context's queue, with drain called right after adding
        // it, instead of running inline.
        serializingExecutor.queue.add(update);
        serializingExecutor.drain();
    }

    @Override
    public final void refreshNameResolution() {
        SerializingExecutor serializingExecutor = this.channel.syncContext;
        serializingExecutor.checkOnSerialThread();
        // Same queue-then-drain route as updateBalancingState, so a refresh is handled as a queued
        // task too.
        DispatchTask task = new DispatchTask(this, 4);
        serializingExecutor.queue.add(task);
        serializingExecutor.drain();
    }
}
