// The SDK's FLAC-in-Ogg seek map: the stream information and seek table it seeks with, and the position of the first frame (-1 until the reader reaches it).
package com.belrorix.camerakit.internal;

public final class SeekMapWrapper {
    public final StreamFormat streamFormat;
    public final ResourceDataSource seekTable;
    public long startPosition = -1;

    public SeekMapWrapper(StreamFormat streamFormat, ResourceDataSource seekTable) {
        this.streamFormat = streamFormat;
        this.seekTable = seekTable;
    }
}
