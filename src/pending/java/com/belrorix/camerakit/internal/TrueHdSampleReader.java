/*
 * readSyncHeader peeks ten bytes on each call until it finds a sync pattern. Only after that does
 * outputChunk group samples, emitting one metadata record per 16 calls. Each record carries the
 * first sample's time and flags, the summed sizes and the latest offset.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class TrueHdSampleReader {
    public int chunkCount;
    public int chunkEndOffset;
    public int chunkFlags;
    public int chunkSampleCount;
    public long chunkTimeUs;
    public final byte[] syncBuffer = new byte[10];
    public boolean syncFound;

    public final void outputChunk(DataSourceBase output, long timeUs, int flags, int size, int offset, OutputCallback callback) {
        boolean contiguous;
        if (this.chunkEndOffset <= size + offset) {
            contiguous = true;
        } else {
            contiguous = false;
        }
        if (contiguous) {
            if (this.syncFound) {
                int previousCount = this.chunkCount;
                int count = previousCount + 1;
                this.chunkCount = count;
                // The first sample of a group fixes the group's time and flags and resets its size
                // total.
                if (previousCount == 0) {
                    this.chunkTimeUs = timeUs;
                    this.chunkFlags = flags;
                    this.chunkSampleCount = 0;
                }
                this.chunkSampleCount += size;
                this.chunkEndOffset = offset;
                // After 16 samples of 100 bytes each, one record with size 1600 is emitted and
                // counting restarts at zero.
                if (count >= 16 && count > 0) {
                    output.sampleMetadata(this.chunkTimeUs, this.chunkFlags, this.chunkSampleCount, offset, callback);
                    this.chunkCount = 0;
                    return;
                }
                return;
            }
            return;
        }
        throw new IllegalStateException("TrueHD chunk samples must be contiguous in the sample queue.");
    }

    public final void readSyncHeader(ProviderMarker input) throws IOException {
        if (!this.syncFound) {
            PeekableInput peekable = (PeekableInput) input;
            byte[] bArr = this.syncBuffer;
            // first holds the major-sync flag, then the frame size (0 when no sync was found)
            int frameSize = 0;
            peekable.peekFully(bArr, 0, 10, false);
            peekable.peekPosition = 0;
            if (bArr[4] == -8 && bArr[5] == 114 && bArr[6] == 111) {
                byte syncByte = bArr[7];
                // Masking with 254 accepts byte 7 values 186 and 187; 187 takes the size bits from
                // byte 9, and 186 from byte 8.
                if ((syncByte & 254) == 186) {
                    if ((syncByte & 255) == 187) {
                        frameSize = 1;
                    }
                    // Bits 4 to 6 of that byte scale a base of 40: a value of 2 there gives 40 <<
                    // 2 = 160. Any matched pattern gives at least 40, so syncFound is then set.
                    frameSize = 40 << ((bArr[frameSize != 0 ? 9 : 8] >> 4) & 7);
                }
            }
            if (frameSize != 0) {
                this.syncFound = true;
            }
        }
    }
}
