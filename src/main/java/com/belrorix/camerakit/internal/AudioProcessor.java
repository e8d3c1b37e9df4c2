/*
 * Declares an audio processing stage that is configured with a format, takes queued input and an
 * end-of-stream signal, returns output, and can be flushed or reset.
 */
package com.belrorix.camerakit.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {

    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    ByteBuffer getOutput();

    void queueInput(ByteBuffer inputBuffer);

    AudioFormat configure(AudioFormat configuration) throws UnhandledAudioFormatException;

    void queueEndOfStream();

    boolean c();

    boolean d();

    void flush();

    void reset();
}
