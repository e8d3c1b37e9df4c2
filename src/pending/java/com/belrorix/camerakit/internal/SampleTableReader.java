/*
 * Steps through samples one at a time: each moveNext that has not reached the count reads the next
 * offset and, when the sample index hits the stored boundary, reads the next chunk-table entry.
 * The constructor moves both streams past a 12-byte header and reads their counts, so it must run
 * before moveNext.
 */
package com.belrorix.camerakit.internal;

public final class SampleTableReader {
    public final InputStreamLike chunkTable;
    public final InputStreamLike offsetTable;
    public final int sampleCount;
    public final boolean largeOffsets;
    public int sampleIndex;
    public int remainingChunks;
    public int chunkIndex;
    public int nextChunkSampleIndex;
    public long sampleOffset;

    public SampleTableReader(InputStreamLike chunkTable, InputStreamLike offsetTable, boolean largeOffsets) throws MediaParseException {
        this.chunkTable = chunkTable;
        this.offsetTable = offsetTable;
        this.largeOffsets = largeOffsets;
        offsetTable.setPosition(12);
        sampleCount = offsetTable.readUnsignedIntAsInt();
        chunkTable.setPosition(12);
        remainingChunks = chunkTable.readUnsignedIntAsInt();
        Logger2.require("first_chunk must be 1", chunkTable.readInt() == 1);
        // Starting at -1 makes the first moveNext land on sample 0, which equals the default
        // boundary 0, so the first chunk entry is read.
        sampleIndex = -1;

    }

    public final boolean moveNext() {
        int nextSample = this.sampleIndex + 1;
        this.sampleIndex = nextSample;
        if (nextSample == this.sampleCount) {
            return false;
        } else {
            this.sampleOffset = this.largeOffsets ? this.offsetTable.readUnsignedLong() : ((long) this.offsetTable.readUnsignedInt());
            if (this.sampleIndex == this.nextChunkSampleIndex) {
                InputStreamLike chunkTable = this.chunkTable;
                this.chunkIndex = chunkTable.readUnsignedIntAsInt();
                // Skip the 4-byte sample description index.
                chunkTable.setPosition(chunkTable.position + 4);
                this.remainingChunks = this.remainingChunks - 1;
                // Example: reading 5 sets the boundary to sample 4. With no entries left, the
                // boundary becomes -1, which a non-negative index never matches.
                this.nextChunkSampleIndex = remainingChunks > 0 ? chunkTable.readUnsignedIntAsInt() - 1 : -1;
            }

            return true;
        }
    }
}
