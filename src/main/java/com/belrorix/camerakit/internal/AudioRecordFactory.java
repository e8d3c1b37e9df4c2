/*
 * Supplies a default microphone recording setup. getValue2 asks Android for the minimum buffer
 * size for 44.1 kHz, mono, 16-bit PCM input and opens an AudioRecord with exactly that buffer. It
 * returns the buffer size paired with the recorder. The shared DEFAULT_FORMAT instance only passes
 * its descriptor strings through to FunctionBase.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioRecord;

import kotlin.Pair;

import app.pool.SynchronizedPool;

public final class AudioRecordFactory extends FunctionBase implements ValueProvider3 {
    public static final AudioRecordFactory DEFAULT_FORMAT = new AudioRecordFactory(0, 1,
            SharedConstants.class, SerializableHolder.INSTANCE,
            "defaultAudioFormatWithRecordFactory",
            "defaultAudioFormatWithRecordFactory()Lkotlin/Pair;");

    @Override
    public final Object getValue2() {
        SynchronizedPool pool = SharedConstants.DEFAULT_INSTANCE;
        // The arguments are sample rate in Hz, AudioFormat.CHANNEL_IN_MONO (16) and
        // AudioFormat.ENCODING_PCM_16BIT (2); the constructor below must use the same three values
        // so the buffer matches.
        int minBufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
        AudioRecord audioRecord = new AudioRecord(1, 44100, 16, 2, minBufferSize);
        // A value of 1 is AudioRecord.STATE_INITIALIZED; any other state means the recorder cannot
        // be used, so no Pair is returned.
        if (audioRecord.getState() != 1) {
            throw new IllegalStateException(
                    "Expected AudioRecord state to be initialized");
        }
        return new Pair(new AudioBufferSize(minBufferSize), audioRecord);
    }

    public AudioRecordFactory(
            int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, i2, cls, obj, str, str2);
    }
}
