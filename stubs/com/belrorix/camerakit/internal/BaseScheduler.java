// Stands for the SDK's shared static helpers that the minified code reaches under this name (here: uri strings of resource locations).
package com.belrorix.camerakit.internal;

public final class BaseScheduler {
    private BaseScheduler() {
    }

    /** The uri text of a location, or null for the empty location or one that has no uri. */
    public static String uriString(Object location) {
        if (!(location instanceof UriBase) || location instanceof PresetUri) {
            return null;
        }
        return ((UriBase) location).getUri();
    }

    /** Same as {@link #uriString}. */
    public static String toUriString(UriBase location) {
        return uriString(location);
    }
}
