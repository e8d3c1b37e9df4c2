/*
 * Runnable performing one of three channel transitions chosen by type: 0 connects after a backoff
 * delay, 1 connects only when the channel is idle, and any other value handles termination by
 * unregistering the channel from its owning ManagedChannelImpl. Both connect paths call
 * syncContext.checkInContext, move the state to CONNECTING and then start a new transport.
 */
package com.belrorix.camerakit.internal;

public final class ConnectionTask implements Runnable {
    public final int type;
    public final ChannelImpl channel;

    public ConnectionTask(ChannelImpl channel, int type) {
        this.type = type;
        this.channel = channel;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ChannelImpl channel = this.channel;
                // The backoff task is running now, so the channel's pending reconnect reference is
                // cleared before connecting.
                channel.reconnectTask = null;
                channel.channelLogger.log(2, "CONNECTING after backoff");
                ConnectivityState2 connecting = ConnectivityState2.CONNECTING;
                channel.syncContext.checkInContext();
                channel.gotoState(ConnectivityStateInfo.forNonError(connecting));
                ChannelImpl.startNewTransport(channel);
                return;
            }
            case 1:
                // A connect request in any state other than IDLE is ignored.
                if (this.channel.stateInfo.state == ConnectivityState2.IDLE) {
                    this.channel.channelLogger.log(2, "CONNECTING as requested");
                    ChannelImpl channel = this.channel;
                    ConnectivityState2 connecting = ConnectivityState2.CONNECTING;
                    channel.syncContext.checkInContext();
                    channel.gotoState(ConnectivityStateInfo.forNonError(connecting));
                    ChannelImpl.startNewTransport(this.channel);
                }
                return;
            default: {
                ChannelImpl channel = this.channel;
                channel.channelLogger.log(2, "Terminated");
                // The channel leaves the owner's subchannel set and the registry keyed by its log
                // id before maybeTerminateChannel runs, so that check no longer sees it.
                DispatchingObserver callback = channel.callback;
                ((Subchannel) callback.subchannel).channel.subchannels.remove(channel);
                ManagedChannelImpl managedChannel = ((Subchannel) callback.subchannel).channel;
                InstrumentedEntry remove = (InstrumentedEntry) managedChannel.channelRegistry.subchannelsById.remove(Long.valueOf(channel.getLogId().id));
                ManagedChannelImpl.maybeTerminateChannel(managedChannel);
                return;
            }
        }
    }
}
