package com.belrorix.camerakit.internal;

import java.io.IOException;

/**
 * Receives sample bytes, per-sample metadata and the track format.
 */
public interface SampleSink {
    int sampleData(DataReader reader, int length, boolean allowEnd) throws IOException;

    void sampleMetadata(long time, int flags, int size, int offset, SampleEncryption encryption);

    void format(TrackFormat format);
}
