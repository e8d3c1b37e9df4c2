package com.belrorix.camerakit.internal;

/**
 * The loggers installed in the SDK; each log call goes to every one of them. None by default.
 */
public final class LogTags {
    public static volatile Logger2[] loggers = new Logger2[0];

    private LogTags() {
    }
}
