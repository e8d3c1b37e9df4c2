package com.belrorix.camerakit.internal;

import java.io.IOException;

/**
 * Receives sample bytes, per-sample metadata and the track format.
 */
public interface SampleSink {
    int sampleData(ByteSource reader, int length, boolean allowEnd) throws IOException;

    /** Takes the next length bytes of data, from its position on. */
    void sampleData(ExtractorInput data, int length);

    void sampleMetadata(long time, int flags, int size, int offset, SampleEncryption encryption);

    void format(TrackFormat format);
}
