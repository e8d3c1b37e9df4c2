/*
 * Stand-in for CameraX camera2's SessionConfigurationCompat (camera-camera2 is not served on Maven
 * Central): what a capture session is made from, with impl holding its values.
 */
package sessionconfig;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.InputConfiguration;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Keeps a capture session's type, outputs, optional reprocessing input, executor and callback as
 * plain fields of impl; on API 28 and later the library's impl wraps a platform
 * SessionConfiguration instead, which this stub never builds.
 */
public final class SessionConfig {
    public final Impl impl;

    public SessionConfig(int sessionType, List<OutputConfig> outputs, InputConfiguration input,
            Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        impl = new Impl(sessionType, outputs, input == null ? null : new Input(input), executor, stateCallback);
    }

    public static final class Impl {
        private final int sessionType;
        private final List<OutputConfig> outputs;
        private final Input input;
        private final Executor executor;
        private final CameraCaptureSession.StateCallback stateCallback;

        Impl(int sessionType, List<OutputConfig> outputs, Input input, Executor executor,
                CameraCaptureSession.StateCallback stateCallback) {
            this.sessionType = sessionType;
            this.outputs = outputs;
            this.input = input;
            this.executor = executor;
            this.stateCallback = stateCallback;
        }

        public int sessionType() {
            return sessionType;
        }

        public List<OutputConfig> outputConfigs() {
            return outputs;
        }

        public Input inputConfig() {
            return input;
        }

        public Executor executor() {
            return executor;
        }

        public CameraCaptureSession.StateCallback stateCallback() {
            return stateCallback;
        }
    }

    /** The input configuration of a reprocessable session, in impl. */
    public static final class Input {
        public final InputImpl impl;

        Input(InputConfiguration configuration) {
            impl = new InputImpl(configuration);
        }
    }

    public static final class InputImpl {
        public final InputConfiguration inputConfiguration;

        InputImpl(InputConfiguration inputConfiguration) {
            this.inputConfiguration = inputConfiguration;
        }
    }
}
