package com.belrorix.camerakit.internal;

import android.util.Log;
import java.util.logging.Logger;

/**
 * A destination of the SDK's log lines (ErrorReporterHolder holds them), with the
 * static calls that log under a tag.
 */
public class MediaUtils {
    public static final Logger logger = Logger.getLogger(MediaUtils.class.getName());

    /** Writes one line under tag at an android.util.Log priority; this base writes nothing. */
    public void log(int priority, String tag) {
    }

    /** Logs a debug line under tag to every destination. */
    public static void tag(String tag) {
        ErrorReporterHolder.log(Log.DEBUG, tag);
    }

    /** Logs a warning under tag to every destination. */
    public static void logWarn(String tag) {
        ErrorReporterHolder.log(Log.WARN, tag);
    }

    /** Logs an info line to every destination. */
    public static void logInfo() {
        ErrorReporterHolder.log(Log.INFO, "");
    }

    /** Logs a debug line to every destination. */
    public static void flush() {
        ErrorReporterHolder.log(Log.DEBUG, "");
    }

    /** Logs a debug line that a value was converted to the expected type. */
    public static void logConversion() {
        ErrorReporterHolder.log(Log.DEBUG, "Conversion");
    }

    /** Pairs the media's metadata with the point it is placed at. */
    public static kotlin.Pair create(MediaInfo mediaInfo, Object point) {
        return new kotlin.Pair(mediaInfo, point);
    }
}
