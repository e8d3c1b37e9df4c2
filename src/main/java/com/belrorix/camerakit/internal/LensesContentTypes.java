// The camera SDK's kinds of downloaded lenses content, as its download observers tag their metrics
// (1: the lens content cache, 2: remote assets, 3: resolved content). The names are this program's own.
package com.belrorix.camerakit.internal;

public final class LensesContentTypes {
    private LensesContentTypes() {
    }

    /** The metric name of a content kind. */
    public static String nameOf(int type) {
        return type == 1 ? "LENS_CONTENT" : type == 2 ? "REMOTE_ASSET" : type == 3 ? "CONTENT" : "null";
    }
}
