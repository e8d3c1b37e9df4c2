/*
 * Trims PCM audio at both ends: it drops the first sourceFrames frames of input and holds back the
 * last targetFrames frames in buffer2, counting dropped frames in frameCount. onFlush sizes the
 * skip count and hold-back buffer from pendingInputFormat after each onConfigure, setInputBuffer
 * releases all input beyond what must be held, and getInputBuffer hands out output, first emitting
 * held bytes once the base processor has ended.
 */
package com.belrorix.camerakit.internal;

import java.nio.ByteBuffer;

public final class PcmBufferConverter extends BaseAudioProcessor {
    public byte[] buffer2;
    public int bufferedBytes;
    public long frameCount;
    public int remainingBytes;
    public boolean active;
    public int sourceFrames;
    public int targetFrames;

    @Override
    public final void setInputBuffer(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int available = limit - position;
        // Bytes still to skip are consumed first; while skipping is unfinished the whole input
        // goes to it and nothing is output.
        if (available != 0) {
            int min = Math.min(available, this.remainingBytes);
            this.frameCount += min / this.pendingInputFormat.bytesPerFrame;
            this.remainingBytes -= min;
            byteBuffer.position(position + min);
            if (this.remainingBytes <= 0) {
                int rest = available - min;
                // length is how many bytes can go out while buffer2.length bytes stay held: with
                // an 8-byte buffer2 full and 12 new bytes, length = 8 + 12 − 8 = 12, so the 8 held
                // bytes go first, then 4 input bytes, and the last 8 input bytes become the new
                // held tail.
                int length = (this.bufferedBytes + rest) - this.buffer2.length;
                ByteBuffer replaceOutputBuffer = replaceOutputBuffer(length);
                int min2 = Math.max(0, Math.min(length, this.bufferedBytes));
                replaceOutputBuffer.put(this.buffer2, 0, min2);
                int stillNeeded = length - min2;
                int min3 = Math.max(0, Math.min(stillNeeded, rest));
                // Narrowing the limit makes put copy only min3 bytes; restoring it leaves the rest
                // readable into buffer2.
                byteBuffer.limit(byteBuffer.position() + min3);
                replaceOutputBuffer.put(byteBuffer);
                byteBuffer.limit(limit);
                int toBuffer = rest - min3;
                this.bufferedBytes -= min2;
                byte[] bytes = this.buffer2;
                // Unsent held bytes shift to the front before the new tail is appended, keeping
                // buffer2 oldest first.
                System.arraycopy(bytes, min2, bytes, 0, this.bufferedBytes);
                byteBuffer.get(this.buffer2, this.bufferedBytes, toBuffer);
                this.bufferedBytes += toBuffer;
                replaceOutputBuffer.flip();
                return;
            }
        }
    }

    @Override
    public final boolean isEnded() {
        // Held bytes can still be emitted by getInputBuffer, so the processor isn't ended while
        // any remain.
        return super.isEnded() && this.bufferedBytes == 0;
    }

    @Override
    public final PcmAudioFormat onConfigure(PcmAudioFormat format) throws UnsupportedAudioFormatException {
        if (format.encoding != 2) {
            throw new UnsupportedAudioFormatException(format);
        }
        this.active = true;
        int frames = this.sourceFrames;
        // With nothing to trim at either end the format comes back as NOT_SET; active is set
        // either way, so the next flush resizes the buffers.
        return (frames == 0 && this.targetFrames == 0) ? PcmAudioFormat.NOT_SET : format;
    }

    @Override
    public final void onFlush() {
        if (this.active) {
            this.active = false;
            // E.g. targetFrames 2 with 4-byte frames gives an 8-byte buffer2, and sourceFrames 3
            // gives 12 bytes to skip; a flush without a new configure only clears held bytes.
            this.buffer2 = new byte[this.targetFrames * this.pendingInputFormat.bytesPerFrame];
            this.remainingBytes = this.sourceFrames * this.pendingInputFormat.bytesPerFrame;
        }
        this.bufferedBytes = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (this.active) {
            int pending = this.bufferedBytes;
            if (pending > 0) {
                // Held bytes are counted as trimmed frames and discarded rather than output.
                this.frameCount += pending / this.pendingInputFormat.bytesPerFrame;
            }
            this.bufferedBytes = 0;
        }
    }

    @Override
    public final void onReset() {
        this.buffer2 = Util.EMPTY_BYTE_ARRAY;
    }

    @Override
    public final ByteBuffer getInputBuffer() {
        if (super.isEnded() && this.bufferedBytes > 0) {
            replaceOutputBuffer(this.bufferedBytes).put(this.buffer2, 0, this.bufferedBytes).flip();
            this.bufferedBytes = 0;
        }
        ByteBuffer output = this.outputBuffer;
        // Each output buffer is returned once; later calls get the empty buffer until
        // replaceOutputBuffer supplies another.
        this.outputBuffer = EmptyBuffers.BYTE_BUFFER;
        return output;
    }
}
