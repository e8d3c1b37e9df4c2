/*
 * Stand-in for CameraX's CameraInfo (camera-core is not served on Maven Central): which way a
 * camera of the stand-in device faces (0 front, 1 back).
 */
package camerafilter;

public class CameraInfo {
    private final int lensFacing;

    public CameraInfo(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
