/*
 * A Runnable that applies one channel state change, chosen by the code given at construction: 0
 * enters IDLE, 1 stops the idle timer, and any other value enters SHUTDOWN. All of its work reads
 * and writes the shared ChannelImpl's fields.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class StateTransitionTask implements Runnable {
    public final int state;
    public final ChannelImpl channel;

    public StateTransitionTask(ChannelImpl channel, int state) {
        this.state = state;
        this.channel = channel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object[] objArr;
        switch (this.state) {
            case 0:
                ChannelHelperImpl helperImpl = this.channel.helper;
                IdleFlag idleFlag = this.channel.idleFlag;
                // The IDLE step runs only while a helper exists. If either the pending calls or
                // the idle flag is still tracked as in use, the channel reconnects at once and
                // returns.
                if (helperImpl != null) {
                    this.channel.setIdle(true);
                    idleFlag.update(null);
                    this.channel.logger.log(2, "Entering IDLE state");
                    this.channel.stateManager.setState(ConnectivityState2.IDLE);
                    InUseTracker inUseTracker = this.channel.inUseTracker;
                    objArr = new Object[]{this.channel.pendingCalls, idleFlag};
                    for (int i = 0; i < 2; i++) {
                        if (((Set) inUseTracker.entries).contains(objArr[i])) {
                            this.channel.reconnect();
                            return;
                        }
                    }
                }
                break;
            case 1:
                MeasurementSettings idleTimer = this.channel.idleTimer;
                // The timer's pending future is cancelled without interrupting it and then
                // cleared, so a repeat run finds null and only resets the flag.
                idleTimer.dataCollectionEnabled = false;
                Future future = (ScheduledFuture) idleTimer.version;
                if (future != null) {
                    future.cancel(false);
                    idleTimer.version = null;
                }
                break;
            default:
                // Every code other than 0 and 1 reaches this branch, so any other value shuts the
                // channel down.
                this.channel.logger.log(2, "Entering SHUTDOWN state");
                this.channel.stateManager.setState(ConnectivityState2.SHUTDOWN);
                break;
        }
    }
}
