/*
 * Stand-in for the camera that CameraX's ProcessCameraProvider hands back once use cases are bound
 * to a lifecycle (camera-lifecycle is not served on Maven Central).
 */
package cameraprovider;

import cameraconfig.CameraInfoWrapper;
import cameracore.CameraHandle;

public class ResourceEntry extends CameraHandle {
    private final CameraInfoWrapper info = new CameraInfoWrapper();

    public CameraInfoWrapper info() {
        return info;
    }
}
