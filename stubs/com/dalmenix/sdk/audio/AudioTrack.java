// Stand-in for the lens engine's audio track (part of the native core's stand-in, see
// LSCoreManagerWrapper): what an AudioTrackFactory makes for one track.
package com.dalmenix.sdk.audio;

public interface AudioTrack {
    /** Who a track reports to. */
    interface Client {
    }
}
