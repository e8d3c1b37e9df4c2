package com.belrorix.camerakit.internal;

import android.util.Log;

/**
 * The log destinations of the SDK, all three names for one array. The release build plants none,
 * so it logs nothing.
 */
public final class ErrorReporterHolder {
    public static final MediaUtils[] TAGS = new MediaUtils[0];
    public static final MediaUtils[] reporters = TAGS;
    public static final MediaUtils[] loggers = TAGS;

    private ErrorReporterHolder() {
    }

    static void log(int priority, String tag) {
        for (MediaUtils destination : TAGS) {
            destination.log(priority, tag);
        }
    }

    public static void logDebug(String tag) {
        log(Log.DEBUG, tag);
    }

    public static void logWarn(String tag) {
        log(Log.WARN, tag);
    }
}
