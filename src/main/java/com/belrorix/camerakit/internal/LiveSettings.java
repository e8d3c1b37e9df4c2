// Stands for the SDK media player's live playback settings of a media item (all unset: not a live stream).
package com.belrorix.camerakit.internal;

public final class LiveSettings {
    public final long targetOffsetMs = -9223372036854775807L;
}
