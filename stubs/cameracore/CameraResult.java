/*
 * Stand-in for CameraX's SurfaceRequest.Result (camera-core is not served on Maven Central): what
 * the camera device reports once it stops using a surface that the app provided.
 */
package cameracore;

import android.view.Surface;

public final class CameraResult {
    public final Surface surface;

    public CameraResult(Surface surface) {
        this.surface = surface;
    }
}
