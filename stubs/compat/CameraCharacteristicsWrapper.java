/*
 * Stand-in for CameraX camera2's CameraCharacteristicsCompat (camera-camera2 is not served on Maven
 * Central): wraps the framework's CameraCharacteristics of a camera and hands on its stream
 * configuration map.
 */
package compat;

import android.hardware.camera2.CameraCharacteristics;

import app.camera2.StreamConfigMapImpl;

public final class CameraCharacteristicsWrapper {
    /** Stand-in for CameraX's StreamConfigurationMapCompat: holds the map behind its impl. */
    public static final class StreamConfigMapCompat {
        public final Object impl;

        StreamConfigMapCompat(Object impl) {
            this.impl = impl;
        }
    }

    private final CameraCharacteristics characteristics;
    private final String cameraId;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this(characteristics, null);
    }

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics, String cameraId) {
        this.characteristics = characteristics;
        this.cameraId = cameraId;
    }

    /** The id of the camera these characteristics describe. */
    public String getCameraId() {
        return cameraId;
    }

    /** The camera's value for key, or null when it does not report one. */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }

    public StreamConfigMapCompat streamConfigMapCompat() {
        return new StreamConfigMapCompat(new StreamConfigMapImpl(
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)));
    }
}
