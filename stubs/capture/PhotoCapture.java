/*
 * Stand-in for CameraX's ImageCapture use case (camera-core is not served on Maven Central, and the
 * camera device is not rebuilt), under the name the code imports, with only the members the code
 * calls. The flash mode is the one set on this use case, else the one its settings give (2, off,
 * when unset); lockedFlashMode holds the mode saved while a capture runs, and applyFlashMode hands
 * the current mode to the camera, here recorded in appliedFlashMode.
 */
package capture;

import android.util.Rational;

import java.util.concurrent.atomic.AtomicReference;

import config.CaptureConfig;
import config.ConfigOption;

public class PhotoCapture {
    public static final CaptureDefaults DEFAULTS = new CaptureDefaults();
    private static final ConfigOption FLASH_MODE = ConfigOption.create("camerax.core.imageCapture.flashMode");
    private static final int FLASH_MODE_UNSET = -1;
    private static final int FLASH_MODE_OFF = 2;

    public final CaptureConfig config;
    public final AtomicReference<Integer> lockedFlashMode = new AtomicReference<>(null);
    public Rational cropAspectRatio;
    public int flashMode = FLASH_MODE_UNSET;
    public Integer appliedFlashMode;

    public PhotoCapture(CaptureConfig config) {
        this.config = config;
    }

    public int getFlashMode() {
        synchronized (lockedFlashMode) {
            if (flashMode != FLASH_MODE_UNSET) {
                return flashMode;
            }
            return (Integer) config.getOptionOrDefault(FLASH_MODE, FLASH_MODE_OFF);
        }
    }

    public void applyFlashMode() {
        synchronized (lockedFlashMode) {
            appliedFlashMode = getFlashMode();
        }
    }
}
