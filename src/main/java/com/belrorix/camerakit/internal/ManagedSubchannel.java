// Stands for the camera SDK wire client's subchannel as its transport listeners see it: logger, socket registry, sync context, transport filters and the transports it holds.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ManagedSubchannel {
    public final ChannelLogger channelLogger;
    public final ChannelTracker channelTracker;
    public final SerializingExecutor syncContext;
    public final List<Object> filters;
    /** Transports not yet terminated. */
    public final List<TransportEntry> transports = new ArrayList<>();
    /** Transports that carry calls right now. */
    public final Set<TransportEntry> inUse = new LinkedHashSet<>();
    public TransportEntry activeTransport;
    public RpcStatus shutdownStatus;

    public ManagedSubchannel(ChannelLogger channelLogger, ChannelTracker channelTracker, SerializingExecutor syncContext, List<Object> filters) {
        this.channelLogger = channelLogger;
        this.channelTracker = channelTracker;
        this.syncContext = syncContext;
        this.filters = filters == null ? Collections.emptyList() : filters;
    }

    /** Short form of a status for the log: its code, then its description and cause when present. */
    public static String describeStatus(RpcStatus status) {
        StringBuilder text = new StringBuilder().append(status.code);
        if (status.description != null) {
            text.append('(').append(status.description).append(')');
        }
        if (status.cause != null) {
            text.append('[').append(status.cause).append(']');
        }
        return text.toString();
    }
}
