// Stands for the camera SDK media player's playback info update: what its playback thread hands the player (the new playback state, the operations it acknowledges, and why the position or play-when-ready changed).
package com.belrorix.camerakit.internal;

public final class PlaybackInfoUpdate {
    public PlaybackState playbackInfo;
    /** How many of the player's pending operations this update acknowledges. */
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;

    public PlaybackInfoUpdate(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
