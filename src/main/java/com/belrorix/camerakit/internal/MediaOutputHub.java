package com.belrorix.camerakit.internal;

/**
 * The camera SDK's extractor output: hands out one sample sink per track and takes the seek map.
 */
public interface MediaOutputHub {
    SampleSink track(TrackId id);

    void endTracks();

    void seekMap(MediaSource seekMap);
}
