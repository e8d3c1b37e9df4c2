// Stands for the camera SDK's media player playlist registry: only the piece its users name, the holders of its listener and event dispatchers.
package com.belrorix.camerakit.internal;

public final class MediaSourceRegistry {

    /** The registry's refresh listener and the event dispatchers its sources report through. */
    public static final class MediaSourceHolders {
        /** Told when the playlist's sources change (the player's internal settings). */
        public final Object source;
        public final MediaEventListener sourceEvents;
        public final MediaEventListener drmEvents;

        public MediaSourceHolders(Object source, MediaEventListener sourceEvents, MediaEventListener drmEvents) {
            this.source = source;
            this.sourceEvents = sourceEvents;
            this.drmEvents = drmEvents;
        }
    }
}
