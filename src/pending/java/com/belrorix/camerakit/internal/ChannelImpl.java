// Stands for the camera SDK wire client's managed channel: the channel that calls are built on and that is shut down.
package com.belrorix.camerakit.internal;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ChannelImpl {
    public static final Status2 SHUTDOWN_STATUS = Status2.UNAVAILABLE.withDescription("Channel shutdown invoked");

    public final SerializingExecutor syncContext;
    public final ScheduledExecutorService scheduledExecutor;
    /** Holds calls while no transport is picked; shut down with the channel. */
    public final DelayedTransport delayedTransport = new DelayedTransport();
    /** The transport whose use decides whether the channel is idle. */
    public final Object transport = delayedTransport;
    public final UsageTracker usageTracker = new UsageTracker();
    public ChannelHelperImpl helper;
    public boolean active;
    public boolean terminating;

    public ChannelImpl(SerializingExecutor syncContext, ScheduledExecutorService scheduledExecutor) {
        this.syncContext = syncContext;
        this.scheduledExecutor = scheduledExecutor;
    }

    /** Leaves idle mode: the channel gets its helper and takes connection requests again. */
    public void activate() {
        if (this.terminating || this.active) {
            return;
        }
        this.active = true;
        if (this.helper == null) {
            this.helper = new ChannelHelperImpl(this);
        }
    }

    /** The objects that are in use right now. */
    public static final class UsageTracker {
        public final Set<Object> inUse = new LinkedHashSet<>();

        public void update(Object object, boolean used) {
            if (used) {
                this.inUse.add(object);
            } else {
                this.inUse.remove(object);
            }
        }

        public boolean isInUse() {
            return !this.inUse.isEmpty();
        }
    }

    /** The transport calls wait on; once shut down it keeps the first reason. */
    public static final class DelayedTransport {
        public Status2 shutdownStatus;

        public void shutdown(Status2 status) {
            if (this.shutdownStatus == null) {
                this.shutdownStatus = status;
            }
        }
    }
}
