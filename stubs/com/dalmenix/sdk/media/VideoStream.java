// Stand-in for the lens engine's video stream (part of the native core's stand-in, see
// LSCoreManagerWrapper): a video track a lens plays, as its factory makes it.
package com.dalmenix.sdk.media;

public interface VideoStream {
}
