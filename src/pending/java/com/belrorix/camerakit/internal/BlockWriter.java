/*
 * Writes PCM audio from a WAV stream to a track output in samples of about a tenth of a second.
 * The constructor checks the header's block size and builds the track format. initialize publishes
 * a constant-bitrate seek map and the format, and reset sets the start time and clears both
 * counters. consume reads input toward the target size and then emits metadata for whole frames
 * only.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class BlockWriter implements OutputWriter {

    public final ExtractorOutput extractorOutput;

    public final SampleOutput trackOutput;

    public final WavHeader header;

    public final TrackFormat format;

    public final int targetSampleSizeBytes;

    public int pendingOutputBytes;

    public long startTimeUs;

    public long outputFrameCount;

    public BlockWriter(ExtractorOutput extractorOutput, SampleOutput trackOutput, WavHeader header, String mimeType, int pcmEncoding) throws MediaParseException {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        this.header = header;
        int channelCount = header.channelCount;
        int sampleRate = header.sampleRate;
        // A frame holds one sample per channel. At 16 bits and two channels that is 16 * 2 / 8 = 4
        // bytes, and the header's block size must equal this or construction throws
        // MediaParseException.
        int bytesPerFrame = (header.bitsPerSample * channelCount) / 8;
        int blockSize = header.blockSize;
        if (blockSize != bytesPerFrame) {
            StringBuilder sb = Checks.concat("Expected block size: ", bytesPerFrame, "; got: ");
            sb.append(blockSize);
            throw new MediaParseException(sb.toString(), null, true);
        }
        // Roughly a tenth of a second of audio per sample, but never less than one frame.
        this.targetSampleSizeBytes = Math.max(bytesPerFrame, (sampleRate * bytesPerFrame) / 10);
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.sampleMimeType = mimeType;
        // The bitrate is in bits per second and is used as both the average and the maximum, since
        // PCM is constant-rate. At 44100 Hz with 4-byte frames the bitrate is 1411200 and the
        // target sample size is 44100 * 4 / 10 = 17640 bytes.
        int bitrate = (sampleRate * bytesPerFrame) * 8;
        builder.averageBitrate = bitrate;
        builder.maxBitrate = bitrate;
        builder.maxInputSize = this.targetSampleSizeBytes;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.pcmEncoding = pcmEncoding;
        this.format = new TrackFormat(builder);
    }

    @Override
    public final void reset(long startTimeUs) {
        this.startTimeUs = startTimeUs;
        this.pendingOutputBytes = 0;
        this.outputFrameCount = 0L;
    }

    @Override
    public final void initialize(int startPosition, long endPosition) {
        ConstantBitrateSeekMap seekMap = new ConstantBitrateSeekMap(this.header, 1, startPosition, endPosition);
        TransportImpl output = (TransportImpl) this.extractorOutput;
        output.setSeekMap(seekMap);
        this.trackOutput.setFormat(this.format);
    }

    @Override
    public final boolean consume(ProviderMarker input, long bytesLeft) throws IOException {
        long remaining = bytesLeft;
        while (true) {
            if (remaining <= 0) {
                break;
            }
            int pending = this.pendingOutputBytes;
            int target = this.targetSampleSizeBytes;
            if (pending >= target) {
                break;
            }
            // Each read asks for at most the bytes still missing from the target, bounded by the
            // bytes left. A -1 from writeData treats the input as exhausted and ends the loop.
            int toRead = (int) Math.min((long) (target - pending), remaining);
            int read = this.trackOutput.writeData(input, toRead, true);
            if (read == -1) {
                bytesLeft = 0;
            } else {
                this.pendingOutputBytes += read;
                bytesLeft = remaining - ((long) read);
            }
            remaining = bytesLeft;
        }
        WavHeader wavHeader = this.header;
        int pendingBytes = this.pendingOutputBytes;
        int blockSize = wavHeader.blockSize;
        // Only whole frames are committed; a trailing partial frame stays pending and becomes the
        // metadata offset, since it was written after the committed bytes. For example, 17642
        // pending bytes with 4-byte blocks give 4410 frames of 17640 bytes, leaving 2 bytes
        // pending.
        int frames = pendingBytes / blockSize;
        if (frames > 0) {
            long start = this.startTimeUs;
            long frameCount = this.outputFrameCount;
            int sampleRate = wavHeader.sampleRate;
            // The timestamp is derived from outputFrameCount and the sample rate rather than from
            // bytes read, so partial frames never shift it.
            long timeUs = start + Util.scale(frameCount, 1000000L, (long) sampleRate);
            int size = blockSize * frames;
            int offset = this.pendingOutputBytes - size;
            this.trackOutput.writeMetadata(timeUs, 1, size, offset, null);
            this.outputFrameCount += (long) frames;
            this.pendingOutputBytes = offset;
        }
        // Returns true once the bytes left are used up or the input reported its end. A false
        // return means the target size was reached while input remained.
        return remaining <= 0L;
    }
}
