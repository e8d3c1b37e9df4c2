// Stands for the SDK's media pipeline entry of a transformer holder: the media source, its flag, and the timeline it had when the entry was made.
package com.belrorix.camerakit.internal;

public final class MediaPipeline {

    public final MediaSourceBase source;

    public final boolean enabled;

    /** The source's timeline, taken once when the entry is made. */
    public final MediaTimeline timeline;

    public MediaPipeline(MediaSourceBase source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
        this.timeline = source.timeline;
    }
}
