// Stands for the SDK media player's media item: its id, clipping, playback target and live settings.
package com.belrorix.camerakit.internal;

public final class MediaEntry {
    public final String mediaId;
    public final ClipSettings clipSettings;
    public final PlaybackTarget target;
    public final LiveSettings liveSettings;

    public MediaEntry(String mediaId, ClipSettings clipSettings, PlaybackTarget target, LiveSettings liveSettings) {
        this.mediaId = mediaId;
        this.clipSettings = clipSettings;
        this.target = target;
        this.liveSettings = liveSettings;
    }
}
