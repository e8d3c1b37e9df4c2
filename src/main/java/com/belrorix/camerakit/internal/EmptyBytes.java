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

    /**
     * The model of a uri string: a UserAssetUrl for an absolute http or https URL, else
     * NoContent.
     */
    public static BaseModel parse(String uri) {
        BaseModel parsed = parseOrNull(uri);
        return parsed == null ? NoContent.INSTANCE : parsed;
    }

    /** A UserAssetUrl for an absolute http or https URL, or null for any other string. */
    public static BaseModel parseOrNull(String uri) {
        java.net.URI parsed;
        try {
            parsed = new java.net.URI(uri);
        } catch (java.net.URISyntaxException e) {
            return null;
        }
        String scheme = parsed.getScheme();
        if (scheme == null) {
            return null;
        }
        scheme = scheme.toLowerCase(java.util.Locale.ROOT);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return null;
        }
        return new UserAssetUrl(uri, parsed);
    }

    /** The local path of a file uri: the uri without its "file://" scheme. */
    public static String toPath(UriBase file) {
        String uri = file.getUri();
        return uri.regionMatches(true, 0, "file://", 0, 7) ? uri.substring(7) : uri;
    }
}
