/*
 * Contract for an object that exposes a PlaybackParameters track, lets callers replace it, and
 * reports a duration.
 */
package com.belrorix.camerakit.internal;

public interface TrackHolder {
    
    PlaybackParameters getTrack();

    long getDuration();

    void setTrack(PlaybackParameters track);
}
