// Stands for the camera SDK wire client's registry of live client sockets (transports), keyed by their log id.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class ChannelTracker {
    public final ConcurrentHashMap<Long, Object> sockets = new ConcurrentHashMap<>();
}
