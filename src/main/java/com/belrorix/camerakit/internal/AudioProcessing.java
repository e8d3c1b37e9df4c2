// Stands for the camera SDK's audio processing API: a source that, when opened for a processor, connects the processor to an audio input until closed.
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public interface AudioProcessing {

    /** Audio that a processor reads. */
    interface Input {
    }

    /** What a source is opened for. */
    interface ResourceRequest {
    }

    /** A processor that reads an audio input until the returned Closeable is closed. */
    interface ResourceProcessor extends ResourceRequest {
        Closeable connect(Input input);
    }

    /** Opens audio for a processor; closing the result stops it. */
    interface ResourceSource {
        Closeable open(ResourceRequest processor);
    }

    /** The source used without the audio permission: it opens nothing. */
    final class Empty implements ResourceSource {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public Closeable open(ResourceRequest processor) {
            return () -> {
            };
        }
    }
}
