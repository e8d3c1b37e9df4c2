/*
 * Merges a run of decoder input buffers into this one. appendFrame copies each buffer's bytes onto
 * the end of this buffer's data, and clear resets the count so a new run can start. The first
 * buffer of a run sets timeUs, timestampUs follows the latest buffer, and maxFrames caps how many
 * buffers join one run.
 */
package com.belrorix.camerakit.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FrameBufferAccumulator extends DecoderInputBuffer {
    public int frameCount;
    public int maxFrames;
    public long timestampUs;

    @Override
    public final void clear() {
        super.clear();
        this.frameCount = 0;
    }

    public final boolean appendFrame(DecoderInputBuffer decoderInputBuffer) {
        // An input carrying flag bit 1073741824, 268435456 or 4 is refused with
        // IllegalArgumentException, even when it would be the first buffer of a run.
        if (decoderInputBuffer.getFlag(1073741824)) {
            throw new IllegalArgumentException();
        } else if (decoderInputBuffer.getFlag(268435456)) {
            throw new IllegalArgumentException();
        } else if (decoderInputBuffer.getFlag(4)) {
            throw new IllegalArgumentException();
        }
        if (this.frameCount > 0) {
            // A full run, or an input whose Integer.MIN_VALUE flag differs from this run's,
            // returns false and leaves both buffers untouched.
            if (this.frameCount >= this.maxFrames || decoderInputBuffer.getFlag(Integer.MIN_VALUE) != getFlag(Integer.MIN_VALUE)) {
                return false;
            }
            // the combined payload may not grow past 3072000 bytes
            Buffer buffer = decoderInputBuffer.data;
            if (buffer != null) {
                Buffer buffer2 = this.data;
                // For example, a position of 3,000,000 plus 80,000 remaining gives 3,080,000, so
                // that input is refused.
                if (buffer2 != null && buffer2.position() + buffer.remaining() > 3072000) {
                    return false;
                }
            }
        }
        // Because of the post-increment, this is true only for the first buffer of a run.
        if (this.frameCount++ == 0) {
            this.timeUs = decoderInputBuffer.timeUs;
            if (decoderInputBuffer.getFlag(1)) {
                this.flags = 1;
            }
        }
        if (decoderInputBuffer.getFlag(Integer.MIN_VALUE)) {
            // This overwrites flags, dropping a 1 that the first buffer may have set.
            this.flags = Integer.MIN_VALUE;
        }
        ByteBuffer byteBuffer = decoderInputBuffer.data;
        if (byteBuffer != null) {
            ensureSpaceForWrite(byteBuffer.remaining());
            // ByteBuffer.put drains the input, leaving its position at its limit.
            this.data.put(byteBuffer);
        }
        this.timestampUs = decoderInputBuffer.timeUs;
        return true;
    }

    public FrameBufferAccumulator(int i) {
        super(i);
    }
}
