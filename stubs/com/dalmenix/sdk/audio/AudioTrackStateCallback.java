// Stand-in for the lens engine's audio track state callback (part of the native core's stand-in,
// see LSCoreManagerWrapper): handed in when a track is opened.
package com.dalmenix.sdk.audio;

public interface AudioTrackStateCallback {
}
