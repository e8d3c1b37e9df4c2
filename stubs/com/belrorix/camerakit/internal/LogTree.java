// Stands for the SDK's logging facade: a tree writes log lines to android.util.Log; the static calls hand each line to every tree planted in the forest (LogForest).
package com.belrorix.camerakit.internal;

import android.util.Log;

public class LogTree {
    private static final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    /** Writes one line; a planted tree may write it elsewhere. */
    public void println(int priority, String tag, String message) {
        Log.println(priority, tag == null ? "CameraKit" : tag, message == null ? "" : message);
    }

    private static void dispatch(int priority, String tag, String message) {
        String useTag = tag;
        if (useTag == null) {
            useTag = explicitTag.get();
            explicitTag.remove();
        }
        for (LogTree tree : LogForest.trees) {
            tree.println(priority, useTag, message);
        }
    }

    /** Sets the tag of the next line logged on this thread without one. */
    public static void tag(String tag) {
        explicitTag.set(tag);
    }

    public static void log(String tag) {
        dispatch(Log.INFO, tag, null);
    }

    public static void debug(String tag) {
        dispatch(Log.DEBUG, tag, null);
    }

    public static void error(String tag) {
        dispatch(Log.ERROR, tag, null);
    }

    public static void error(String tag, String message) {
        dispatch(Log.ERROR, tag, message);
    }

    public static void warn() {
        dispatch(Log.WARN, null, null);
    }

    public static void mark() {
        dispatch(Log.VERBOSE, null, null);
    }

    public static void report() {
        dispatch(Log.ERROR, null, null);
    }
}
