// Stands for the camera SDK's external resource sources (camera, preview, lens, media) that the session's options may hand in; Empty is the source when none is given.
package com.belrorix.camerakit.internal;

public final class ResourceSources {

    private ResourceSources() {
    }

    /** A source of one kind of the session's external resources. */
    public interface ResourceSource2 {
    }

    /** No external source: the session uses its own. */
    public static final class Empty implements ResourceSource2 {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public String toString() {
            return "Empty";
        }
    }
}
