// Stands for the camera SDK wire client's managed channel: the channel that calls are built on and that is shut down.
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class ChannelImpl {
    public static final Logger LOGGER = Logger.getLogger(ChannelImpl.class.getName());
    public static final RpcStatus SHUTDOWN_STATUS = RpcStatus.UNAVAILABLE.withDescription("Channel shutdown invoked");
    /** The config selector state before the first name resolution: calls wait as pending calls. */
    public static final PendingResolution PENDING = new PendingResolution();
    /** Takes the details of a pick and keeps nothing. */
    public static final CodecHelper NOOP_PICK_DETAILS_CONSUMER = new CodecHelper(0);
    /** A call that does nothing: what a call that failed before it started hands later calls on to. */
    public static final ByteArrayUtils NOOP_CALL = new ByteArrayUtils() {
        @Override
        public Emitter createEmitter() {
            return null;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int value) {
        }

        @Override
        public void onSubscribe(Logger2 observer, Metadata subscription) {
        }

        @Override
        public void onItem(Object item) {
        }

        @Override
        public void onError(String message, Throwable throwable) {
        }
    };

    public final SerializingExecutor syncContext;
    public final ScheduledExecutorService scheduledExecutor;
    /** Holds calls while no transport is picked; shut down with the channel. */
    public final DelayedTransport delayedTransport = new DelayedTransport();
    /** The transport whose use decides whether the channel is idle. */
    public final Object transport = delayedTransport;
    public final UsageTracker usageTracker = new UsageTracker();
    public ChannelHelperImpl helper;
    /** The balancer's latest picker and connectivity state. */
    public SubchannelPicker picker;
    public ConnectivityState2 state;
    public boolean active;
    public boolean terminating;
    /** Set once the channel is shut down; new calls then fail at once. */
    public final AtomicBoolean shutdown = new AtomicBoolean();
    /** Runs the calls' callbacks where a call's options name no executor. */
    public final Executor executor;
    /** The calls made while the config selector is still pending. */
    public final Collection<PendingClientCall> pendingCalls = new LinkedHashSet<>();
    /** Counts the channel's calls. */
    public final tracing.CallTracer callsTracer = new tracing.CallTracer();
    /** True when calls take no deadline scheduler of the transport factory. */
    public boolean useSharedScheduler;
    /** Holds the transport factory's settings (a ChannelConfig) once they are set. */
    public final ReferenceHolder configHolder = new ReferenceHolder();
    /** Where calls get their transport: the delayed transport until one is picked. */
    public final DelayedTransport dispatcher = delayedTransport;
    public long idleTimeoutNanos;
    public int maxInboundSize = Integer.MAX_VALUE;

    public ChannelImpl(SerializingExecutor syncContext, ScheduledExecutorService scheduledExecutor) {
        this.syncContext = syncContext;
        this.scheduledExecutor = scheduledExecutor;
        this.executor = scheduledExecutor;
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
        public RpcStatus shutdownStatus;

        public void shutdown(RpcStatus status) {
            if (this.shutdownStatus == null) {
                this.shutdownStatus = status;
            }
        }
    }
}
