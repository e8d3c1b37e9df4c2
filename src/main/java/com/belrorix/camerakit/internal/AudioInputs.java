// Stands for the camera SDK's audio inputs handed to audio processors.
package com.belrorix.camerakit.internal;

public final class AudioInputs {

    private AudioInputs() {
    }

    /** Recorded audio: its format, and the holder of the consumer that the recorded samples go to. */
    public static final class DialogBuilder implements AudioProcessing.Input {
        public final AudioBufferSize format;
        public final AudioConsumerHolder consumer;

        public DialogBuilder(AudioBufferSize format, AudioConsumerHolder consumer) {
            this.format = format;
            this.consumer = consumer;
        }
    }
}
