// Stand-in for the lens engine's audio track factory (part of the native core's stand-in, see
// LSCoreManagerWrapper).
package com.dalmenix.sdk.audio;

public interface AudioTrackFactory {
    AudioTrack newTrack(String trackId);
}
