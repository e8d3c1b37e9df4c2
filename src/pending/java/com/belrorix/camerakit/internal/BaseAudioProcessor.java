/*
 * Base for audio processors: process records the input format and asks onConfigure for the output
 * format, and the processor counts as active while that output is not NOT_SET. Output is handed
 * over one buffer at a time: replaceOutputBuffer prepares a reusable direct buffer and marks it
 * pending, and getInputBuffer returns the pending buffer once and leaves EMPTY_BUFFER behind.
 * flush and reset clear this state and then call the onFlush and onReset hooks, which subclasses
 * may override.
 */
package com.belrorix.camerakit.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public AudioFormat inputFormat;
    public AudioFormat outputFormat;
    public AudioFormat pendingInputFormat;
    public AudioFormat pendingOutputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public boolean inputEnded;

    public abstract AudioFormat onConfigure(final AudioFormat inputAudioFormat)
            throws AudioProcessingException;

    public BaseAudioProcessor() {
        AudioFormat notSet = AudioFormat.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        this.buffer = EMPTY_BUFFER;
        this.outputBuffer = EMPTY_BUFFER;
    }

    @Override
    public final AudioFormat process(final AudioFormat inputAudioFormat)
            throws AudioProcessingException {
        this.inputFormat = inputAudioFormat;
        this.outputFormat = onConfigure(inputAudioFormat);
        return this.isActive() ? this.outputFormat : AudioFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        // Reference comparison: only the NOT_SET instance itself counts as inactive.
        return this.outputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputFormat = this.inputFormat;
        this.pendingOutputFormat = this.outputFormat;
        onFlush();
    }

    @Override
    public boolean isEnded() {
        // Ended only after end of stream is queued and the pending output has been taken, e.g. by
        // getInputBuffer.
        return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public ByteBuffer getInputBuffer() {
        ByteBuffer outByteBuf = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return outByteBuf;
    }

    @Override
    public final void reset() {
        // reset runs flush first, so onFlush is called before onReset.
        flush();
        this.buffer = EMPTY_BUFFER;
        AudioFormat notSet = AudioFormat.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        onReset();
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public final ByteBuffer replaceOutputBuffer(final int newOuputBufferSize) {
        // A buffer with enough room is cleared and reused: with capacity 4096, a request for 1024
        // reuses it, while a request for 8192 allocates a new 8192-byte direct buffer in native
        // byte order.
        if (this.buffer.capacity() < newOuputBufferSize) {
            this.buffer = ByteBuffer.allocateDirect(newOuputBufferSize).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        this.outputBuffer = this.buffer;
        return this.buffer;
    }
}
