/*
 * Stand-in for CameraX's Preview use case (camera-core is not served on Maven Central). The
 * stand-in camera device shows a still frame, so the preview holds no stream of its own: it keeps
 * its settings and the surface provider that the app sets.
 */
package cameracore;

import android.os.Handler;
import android.os.Looper;

import config.CaptureConfig;

import java.util.concurrent.Executor;

public class Preview extends UseCase {
    /** Receives the preview's requests for a surface to draw on. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Object request);
    }

    /** Surface requests go to the main thread unless the app says otherwise. */
    public static final Executor defaultExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    public final CaptureConfig config;
    public Executor surfaceExecutor = defaultExecutor;
    public SurfaceProvider surfaceProvider;

    public Preview() {
        this(null);
    }

    public Preview(CaptureConfig config) {
        this.config = config;
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }
}
