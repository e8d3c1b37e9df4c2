// Stand-in for the lens engine's video stream factory (part of the native core's stand-in, see
// LSCoreManagerWrapper): makes the stream for a track's URI.
package com.dalmenix.sdk.media;

public interface VideoStreamFactory {
    VideoStream createVideoStream(String trackUri);
}
