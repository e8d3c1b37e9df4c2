/*
 * Reorders or selects channels of PCM audio read as 2-byte samples. onConfigure checks a pending
 * channel map against the input format. onFlush makes that map active. queueInput copies the
 * chosen channels of each frame into a new output buffer.
 */
package com.belrorix.camerakit.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMapProcessor extends AudioProcessorBase {
    public int[] channelMap;
    public int[] pendingChannelMap;

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        // channelMap stays null until the first onFlush; getClass() on it throws a
        // NullPointerException in that case.
        int[] channels = this.channelMap;
        channels.getClass();
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size is the frame count times the output bytes per frame. For example, 400 input
        // bytes at 4 bytes per frame with map {1} give 100 frames of 2 bytes, so 200 bytes.
        ByteBuffer output = replaceOutputBuffer((limit - position) / this.inputFormat.bytesPerFrame * this.outputFormat.bytesPerFrame);
        while (position < limit) {
            for (int channel : channels) {
                // Channel c of a frame starts at byte position + c * 2. getShort(index) reads
                // absolutely, so the input position stays put until it is set to limit below.
                output.putShort(byteBuffer.getShort(channel * 2 + position));
            }
            position += this.inputFormat.bytesPerFrame;
        }
        ((Buffer) byteBuffer).position(limit);
        ((Buffer) output).flip();
    }

    @Override
    public final PcmFormat onConfigure(PcmFormat format) throws UnsupportedFormatException {
        int[] channels = this.pendingChannelMap;
        if (channels == null) {
            return PcmFormat.NOT_SET;
        }
        int encoding = format.encoding;
        int channelCount = format.channelCount;
        // Any encoding other than 2 rejects the format before the map is checked.
        if (encoding != 2) {
            throw new UnsupportedFormatException(format);
        }
        // The map counts as changing the output when the channel count differs or any entry moves.
        // For example, on stereo input, {0, 1} returns NOT_SET, while {1, 0} swaps the channels
        // and returns a two-channel format.
        boolean z = channelCount != channels.length;
        int i2 = 0;
        while (i2 < channels.length) {
            int i3 = channels[i2];
            // An entry that points at or past the input's channel count rejects the format.
            if (i3 < channelCount) {
                z |= i3 != i2;
                i2++;
            } else {
                throw new UnsupportedFormatException(format);
            }
        }
        if (z) {
            return new PcmFormat(format.sampleRate, channels.length, 2);
        }
        return PcmFormat.NOT_SET;
    }

    @Override
    public final void onFlush() {
        // A newly configured map takes effect only at flush, so queueInput keeps the old map until
        // then.
        this.channelMap = this.pendingChannelMap;
    }

    @Override
    public final void onReset() {
        this.channelMap = null;
        this.pendingChannelMap = null;
    }
}
