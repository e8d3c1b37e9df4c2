/*
 * Stand-in for CameraX camera2's camera compatibility key (camera-camera2 is not served on Maven
 * Central): the camera's id and a version.
 */
package compat;

public final class CameraKey {
    public final String cameraId;
    public final int version;

    public CameraKey(String cameraId, int version) {
        this.cameraId = cameraId;
        this.version = version;
    }
}
