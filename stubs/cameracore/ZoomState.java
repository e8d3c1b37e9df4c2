/*
 * Stand-in for CameraX's ZoomState (camera-core is not served on Maven Central): the zoom ratio
 * of the stand-in camera device.
 */
package cameracore;

public class ZoomState {
    private final float zoomRatio;

    public ZoomState(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }
}
