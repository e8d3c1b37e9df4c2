/*
 * Reads Ogg Opus packets for an Ogg extractor. The first call to readHeaders builds the track
 * format from the identification packet and sets headerRead. Later calls return true only while
 * packets start with the comment header's magic, so the first audio packet ends header reading.
 * readSampleCount then turns each audio packet's first byte, and for some packets its second, into
 * a sample count at 48 kHz. reset(true) clears headerRead so that the next packet is again parsed
 * as the identification header.
 */
package com.belrorix.camerakit.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The camera SDK's Ogg Opus stream reader: builds the track format from the identification header
 * and counts the 48 kHz samples of each audio packet from its table-of-contents byte.
 */
public final class OpusStreamReader extends BaseExtractor {
    /** The identification header's magic, "OpusHead". */
    public static final byte[] SIGNATURE = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
    private static final byte[] TAGS_SIGNATURE = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};
    private static final int SAMPLE_RATE = 48000;
    /**
     * The seek pre-roll, 80 ms, expressed in nanoseconds.
     */
    private static final long SEEK_PRE_ROLL_NS = 80_000_000L;

    private boolean headerRead;

    @Override
    public void reset(boolean headerData) {
        super.reset(headerData);
        // A reset without header data keeps headerRead, so the format is not rebuilt from an audio
        // packet.
        if (headerData) {
            headerRead = false;
        }
    }

    @Override
    public boolean readHeaders(ExtractorInput packet, long position, ResourceDataSource setupData) {
        byte[] data = packet.data;
        if (!headerRead) {
            byte[] header = Arrays.copyOf(data, packet.limit);
            int channelCount = header[9] & 0xFF;
            // Pre-skip is little-endian in bytes 10 and 11: for example 0x38 and 0x01 give 312
            // samples, which becomes 312 * 1e9 / 48000 = 6,500,000 ns below.
            int preSkipSamples = ((header[11] & 0xFF) << 8) | (header[10] & 0xFF);
            List<byte[]> initializationData = new ArrayList<>(3);
            initializationData.add(header);
            initializationData.add(nanosBytes(preSkipSamples * 1_000_000_000L / SAMPLE_RATE));
            initializationData.add(nanosBytes(SEEK_PRE_ROLL_NS));
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.sampleMimeType = "audio/opus";
            builder.channelCount = channelCount;
            builder.sampleRate = SAMPLE_RATE;
            builder.initializationData = initializationData;
            setupData.delegate = new TrackFormat(builder);
            headerRead = true;
            return true;
        }
        // The comment header follows the identification header; the first audio packet ends the
        // headers.
        return packet.limit >= 8 && startsWith(data, TAGS_SIGNATURE);
    }

    @Override
    public long readSampleCount(ExtractorInput packet) {
        byte[] data = packet.data;
        if (packet.limit == 0) {
            // An empty packet gives -1.
            return -1;
        }
        int toc = data[0] & 0xFF;
        int frames;
        // The low two bits give the frame-count code: 0 means one frame, 1 or 2 mean two, and 3
        // takes the count from the low six bits of the second byte.
        switch (toc & 3) {
            case 0:
                frames = 1;
                break;
            case 1:
            case 2:
                frames = 2;
                break;
            default:
                if (packet.limit < 2) {
                    return -1;
                }
                frames = data[1] & 0x3F;
                break;
        }
        int config = toc >> 3;
        int length = config & 3;
        int frameDurationUs;
        if (config >= 16) {
            // CELT-only: 2.5, 5, 10 or 20 ms
            frameDurationUs = 2500 << length;
        } else if (config >= 12) {
            // hybrid: 10 or 20 ms
            frameDurationUs = 10000 << (length & 1);
        } else if (length == 3) {
            // SILK-only, 60 ms
            frameDurationUs = 60000;
        } else {
            // SILK-only: 10, 20 or 40 ms
            frameDurationUs = 10000 << length;
        }
        // For example, toc 0xF8 has config 31, so 2500 << 3 = 20000 us and one frame, giving 1 *
        // 20000 * 48000 / 1e6 = 960 samples.
        return (long) frames * frameDurationUs * SAMPLE_RATE / 1_000_000L;
    }

    /**
     * Reads prefix.length bytes of data with no length check, so the caller first ensures that the
     * packet limit is at least 8.
     */
    private static boolean startsWith(byte[] data, byte[] prefix) {
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private static byte[] nanosBytes(long nanos) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(nanos).array();
    }
}
