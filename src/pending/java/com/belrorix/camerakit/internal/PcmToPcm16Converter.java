/*
 * Converts incoming audio samples of several input encodings into two-byte samples in the output
 * buffer. onConfigure accepts six encodings and announces an output format with encoding 2 and the
 * same sample rate and channel count, or AudioFormat.NOT_SET when the input already has encoding
 * 2. setInputBuffer first sizes the output from the input byte count and encoding, then rewrites
 * each sample and consumes the whole input.
 */
package com.belrorix.camerakit.internal;

import java.nio.ByteBuffer;

public final class PcmToPcm16Converter extends BaseAudioProcessor {
    @Override
    public final void setInputBuffer(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int resampledSize = limit - position;
        int encoding = this.pendingInputFormat.encoding;
        if (encoding == 3) {
            // One-byte samples double in size: 10 input bytes need 20 output bytes.
            resampledSize *= 2;
        } else if (encoding == 4) {
            // Float samples, four bytes each, halve: 8 input bytes give 4.
            resampledSize /= 2;
        } else if (encoding != 268435456) {
            if (encoding == 536870912) {
                // Three-byte samples keep two bytes of three: 9 input bytes give 6.
                resampledSize = (resampledSize / 3) * 2;
            } else if (encoding != 805306368) {
                throw new IllegalStateException();
            } else {
                // Four-byte integer samples halve as well, keeping bytes 2 and 3 of each.
                resampledSize /= 2;
            }
        }
        // Encoding 268435456 passes every branch above unchanged, since its two-byte samples stay
        // two bytes.
        ByteBuffer replaceOutputBuffer = replaceOutputBuffer(resampledSize);
        int outputEncoding = this.pendingInputFormat.encoding;
        if (outputEncoding == 3) {
            while (position < limit) {
                replaceOutputBuffer.put((byte) 0);
                // The unsigned byte is shifted down by 128 and written as the high byte after a
                // zero byte: 0xFF gives 127, 0x80 gives 0.
                replaceOutputBuffer.put((byte) ((byteBuffer.get(position) & 255) - 128));
                position++;
            }
        } else if (outputEncoding != 4) {
            if (outputEncoding == 268435456) {
                while (position < limit) {
                    // Swaps the two bytes of each sample.
                    replaceOutputBuffer.put(byteBuffer.get(position + 1));
                    replaceOutputBuffer.put(byteBuffer.get(position));
                    position += 2;
                }
            } else if (outputEncoding == 536870912) {
                while (position < limit) {
                    // Keeps bytes 1 and 2 of each three-byte sample and drops byte 0.
                    replaceOutputBuffer.put(byteBuffer.get(position + 1));
                    replaceOutputBuffer.put(byteBuffer.get(position + 2));
                    position += 3;
                }
            } else if (outputEncoding == 805306368) {
                while (position < limit) {
                    replaceOutputBuffer.put(byteBuffer.get(position + 2));
                    replaceOutputBuffer.put(byteBuffer.get(position + 3));
                    position += 4;
                }
            } else {
                throw new IllegalStateException();
            }
        } else {
            while (position < limit) {
                float f = byteBuffer.getFloat(position);
                int sdkInt = Util.SDK_INT;
                // Clamps to the range -1 to 1, scales by 32767 and writes the low byte first: 0.5
                // gives 16383, written 0xFF then 0x3F; 2.0 clamps to 32767.
                short max = (short) ((int) (Math.max(-1.0f, Math.min(f, 1.0f)) * 32767.0f));
                replaceOutputBuffer.put((byte) (max & 255));
                replaceOutputBuffer.put((byte) ((max >> 8) & 255));
                position += 4;
            }
        }
        // Marks the whole input consumed, then flips the output so it reads from its start.
        byteBuffer.position(byteBuffer.limit());
        replaceOutputBuffer.flip();
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat format) throws UnhandledFormatException {
        int encoding = format.encoding;
        if (encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 536870912 || encoding == 805306368 || encoding == 4) {
            return encoding != 2 ? new AudioFormat(format.sampleRate, format.channelCount, 2) : AudioFormat.NOT_SET;
        }
        throw new UnhandledFormatException(format);
    }
}
