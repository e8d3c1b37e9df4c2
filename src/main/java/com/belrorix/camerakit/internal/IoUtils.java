package com.belrorix.camerakit.internal;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import java.util.concurrent.ThreadFactory;

/** Helpers of the SDK's network transport. */
public final class IoUtils {
    private IoUtils() {
    }

    /** The authority (host[:port], maybe with user info) as a URI; a malformed one is an IllegalArgumentException. */
    public static java.net.URI parseUri(String authority) {
        try {
            return new java.net.URI(null, authority, null, null, null);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
    }

    /** Daemon threads named by nameFormat, for example "grpc-timer-%d" gives grpc-timer-0, ... */
    public static ThreadFactory namedThreadFactory(String nameFormat) {
        return new ThreadFactoryBuilder().setDaemon(true).setNameFormat(nameFormat).build();
    }
}
