package com.belrorix.camerakit.internal;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

/**
 * Base of the small value kinds (lens sort orders, page requests) and holder of the shared empty
 * byte array.
 */
public abstract class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];

    /** The device's built-in display, or null when there is none. */
    public static Display getDisplay(Context context) {
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return manager == null ? null : manager.getDisplay(Display.DEFAULT_DISPLAY);
    }

    /** Opens a named trace section on this thread. */
    public static void beginSection(String name) {
        android.os.Trace.beginSection(name);
    }

    /** Closes the trace section that this thread opened last. */
    public static void endSection() {
        android.os.Trace.endSection();
    }

    /** The local path of a file uri: the uri without its "file://" scheme. */
    public static String toPath(UriBase file) {
        String uri = file.getUri();
        return uri.regionMatches(true, 0, "file://", 0, 7) ? uri.substring(7) : uri;
    }
}
