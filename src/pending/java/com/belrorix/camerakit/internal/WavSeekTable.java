/*
 * Maps between playback time and byte positions in WAV sample data that is laid out in equal-size
 * blocks starting at dataStart.
 */
package com.belrorix.camerakit.internal;

public final class WavSeekTable implements SeekTable {

    public final long blockCount;

    public final int blockSize;

    public final long dataStart;

    public final long durationUs;

    public final WavHeader header;

    public WavSeekTable(WavHeader wavHeader, int i2, long j2, long j3) {
        this.header = wavHeader;
        this.blockSize = i2;
        this.dataStart = j2;
        // Example: data from byte 44 to 16044 with 2 bytes per frame gives 8000 blocks; at
        // blockSize 1 and frameRate 8000 the duration is 1,000,000 us.
        long j4 = (j3 - j2) / ((long) wavHeader.bytesPerFrame);
        this.blockCount = j4;
        this.durationUs = Util.scaleLargeValue(j4 * ((long) i2), 1000000L, (long) wavHeader.frameRate);
    }

    @Override
    public final boolean isLive() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final BinaryPair frameAt(long j2) {
        WavHeader wavHeader = this.header;
        // Gives the block index for the requested time, clamped to 0..blockCount-1. For example,
        // 500,000 us at frameRate 8000 and blockSize 1 gives block 4000, at byte 44+8000.
        long j3 = (((long) wavHeader.frameRate) * j2) / (((long) this.blockSize) * 1000000L);
        long blockCount = this.blockCount;
        int sdkInt = Util.SDK_INT;
        long max = Math.max(0L, Math.min(j3, blockCount - 1L));
        long j4 = ((long) wavHeader.bytesPerFrame) * max;
        long dataStart = this.dataStart;
        long timeUs = Util.scaleLargeValue(max * ((long) this.blockSize), 1000000L, (long) wavHeader.frameRate);
        SeekPoint seekPoint = new SeekPoint(timeUs, j4 + dataStart);
        // When the chosen block starts before the requested time and a later block exists, both
        // blocks are returned so the caller has points on either side; otherwise the same point is
        // returned twice.
        if (timeUs < j2 && max != blockCount - 1L) {
            long next = max + 1L;
            long position = ((long) wavHeader.bytesPerFrame) * next + dataStart;
            long nextTimeUs = Util.scaleLargeValue(next * ((long) this.blockSize), 1000000L, (long) wavHeader.frameRate);
            return new BinaryPair(seekPoint, new SeekPoint(nextTimeUs, position));
        }
        return new BinaryPair(seekPoint, seekPoint);
    }
}
