/*
 * onConfigure accepts only encodings 4, 536870912 and 805306368. setInputBuffer sizes the output
 * from the input byte count and scales each little-endian sample by 1 / Integer.MAX_VALUE. It then
 * moves the input position to the limit and flips the output for reading.
 */
package com.belrorix.camerakit.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts 24-bit and 32-bit integer PCM audio to 32-bit float PCM.
 */
public final class PcmFloatAudioProcessor extends BaseAudioProcessor {

  /**
   * Compared against each converted sample's bits; a match is written as the bits of 0.0f.
   */
  public static final int NAN_FLOAT_BITS = Float.floatToIntBits(Float.NaN);

  @Override
  public final void setInputBuffer(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;
    int outputSize;
    // Any pending encoding other than the two integer ones throws IllegalStateException, so float
    // input must not reach this method.
    switch (pendingInputFormat.encoding) {
      case 536870912: // 24-bit PCM
        // Each 3-byte sample becomes 4 bytes, so 300 input bytes give 400 output bytes.
        outputSize = (size / 3) * 4;
        break;
      case 805306368: // 32-bit PCM
        outputSize = size;
        break;
      default:
        throw new IllegalStateException();
    }
    ByteBuffer buffer = replaceOutputBuffer(outputSize);
    switch (pendingInputFormat.encoding) {
      case 536870912: // 24-bit PCM
        for (int i = position; i < limit; i += 3) {
          // Places the three bytes in the top 24 bits of an int and leaves the low byte zero, so
          // the sign comes from the third byte. For example, bytes 00 00 80 give 0x80000000, which
          // scales to about -1.0.
          int pcm32BitInteger = (((inputBuffer.get(i) & 0xFF) << 8)
                  | ((inputBuffer.get(i + 1) & 0xFF) << 16)
                  | ((inputBuffer.get(i + 2) & 0xFF) << 24));
          // Multiplying by 1 / Integer.MAX_VALUE maps 0x7FFFFFFF to 1.0; the result is rounded to
          // float.
          float floatValue = (float) (pcm32BitInteger * (1.0 / Integer.MAX_VALUE));
          int floatBits = Float.floatToIntBits(floatValue);
          if (floatBits == NAN_FLOAT_BITS) {
            floatBits = Float.floatToIntBits(0);
          }
          buffer.putInt(floatBits);
        }
        break;
      case 805306368: // 32-bit PCM
        for (int i = position; i < limit; i += 4) {
          // Assembles four little-endian bytes into a signed int.
          int pcm32BitInteger =
              (inputBuffer.get(i) & 0xFF)
                  | ((inputBuffer.get(i + 1) & 0xFF) << 8)
                  | ((inputBuffer.get(i + 2) & 0xFF) << 16)
                  | ((inputBuffer.get(i + 3) & 0xFF) << 24);
          float floatValue = (float) (pcm32BitInteger * (1.0 / Integer.MAX_VALUE));
          int floatBits = Float.floatToIntBits(floatValue);
          if (floatBits == NAN_FLOAT_BITS) {
            floatBits = Float.floatToIntBits(0);
          }
          buffer.putInt(floatBits);
        }
        break;
    }
    ((Buffer) inputBuffer).position(inputBuffer.limit());
    ((Buffer) buffer).flip();
  }

  @Override
  public final AudioFormatSpec onConfigure(AudioFormatSpec inputAudioFormat) throws UnhandledAudioFormatException {
    int encoding = inputAudioFormat.encoding;
    // Any other encoding throws UnhandledAudioFormatException.
    switch (encoding) {
      case 4: // float PCM, passed through unchanged
      case 536870912: // 24-bit PCM
      case 805306368: // 32-bit PCM
        break;
      default:
        throw new UnhandledAudioFormatException(inputAudioFormat);
    }
    // Integer input is reported as float output (encoding 4) with the same sample rate and channel
    // count; float input returns AudioFormatSpec.NOT_SET.
    return encoding != 4
        ? new AudioFormatSpec(
            inputAudioFormat.sampleRate,
            inputAudioFormat.channelCount,
            4)
        : AudioFormatSpec.NOT_SET;
  }
}
