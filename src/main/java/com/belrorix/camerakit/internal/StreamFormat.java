// The SDK's FLAC stream information (read from a STREAMINFO block as the FLAC format defines it), with the seek table and metadata it was given, and the track format it describes.
package com.belrorix.camerakit.internal;

import java.util.Collections;

public final class StreamFormat {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;
    public final ResourceDataSource seekTable;
    public final Metadata metadata;

    /** Reads the STREAMINFO block that starts at {@code offset}. */
    public StreamFormat(byte[] data, int offset) {
        // Fields are read as one big-endian bit string of 144 bits (18 bytes from offset): block
        // sizes 16 bits each, frame sizes 24 each, sample rate 20, channels 3, bits per sample 5,
        // total samples 36.
        long bitOffset = offset * 8L;
        this.minBlockSize = (int) bits(data, bitOffset, 16);
        this.maxBlockSize = (int) bits(data, bitOffset + 16, 16);
        this.minFrameSize = (int) bits(data, bitOffset + 32, 24);
        this.maxFrameSize = (int) bits(data, bitOffset + 56, 24);
        this.sampleRate = (int) bits(data, bitOffset + 80, 20);
        // The 3-bit field holds channels minus one, so 0 to 7 gives 1 to 8; bits per sample below
        // does the same with 5 bits, giving 1 to 32.
        this.channels = (int) bits(data, bitOffset + 100, 3) + 1;
        this.bitsPerSample = (int) bits(data, bitOffset + 103, 5) + 1;
        // 36 bits can exceed an int, so this stays a long.
        this.totalSamples = bits(data, bitOffset + 108, 36);
        this.seekTable = null;
        this.metadata = null;
    }

    public StreamFormat(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels,
            int bitsPerSample, long totalSamples, ResourceDataSource seekTable, Metadata metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /** The audio track format of this stream; {@code streamMarkerAndInfo} becomes its initialization data. */
    public final TrackFormat buildFormat(byte[] streamMarkerAndInfo, Metadata extraMetadata) {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.sampleMimeType = "audio/flac";
        // A maximum frame size of zero or less is passed as -1 rather than as a size.
        builder.maxInputSize = this.maxFrameSize > 0 ? this.maxFrameSize : -1;
        builder.channelCount = this.channels;
        builder.sampleRate = this.sampleRate;
        builder.initializationData = Collections.singletonList(streamMarkerAndInfo);
        // Metadata passed in takes precedence over the stored metadata; with neither, the format
        // has none.
        builder.metadata = extraMetadata != null ? extraMetadata : this.metadata;
        return new TrackFormat(builder);
    }

    private static long bits(byte[] data, long bitOffset, int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            long bit = bitOffset + i;
            // Bit number bitOffset + i is bit (7 - bit % 8) of byte bit / 8, counted from the most
            // significant end, and is shifted into value's low end; for example, bit 100 reads
            // byte 12 shifted right by 3.
            value = (value << 1) | ((data[(int) (bit >>> 3)] >> (7 - (int) (bit & 7))) & 1);
        }
        return value;
    }
}
