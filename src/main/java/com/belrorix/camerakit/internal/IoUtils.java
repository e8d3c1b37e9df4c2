package com.belrorix.camerakit.internal;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import java.util.concurrent.ThreadFactory;

/** Helpers of the SDK's network transport. */
public final class IoUtils {
    private IoUtils() {
    }

    /** Daemon threads named by nameFormat, for example "grpc-timer-%d" gives grpc-timer-0, ... */
    public static ThreadFactory namedThreadFactory(String nameFormat) {
        return new ThreadFactoryBuilder().setDaemon(true).setNameFormat(nameFormat).build();
    }
}
