/*
 * Stand-in for the camera that CameraX's ProcessCameraProvider hands back once use cases are bound
 * to a lifecycle (camera-lifecycle is not served on Maven Central).
 */
package cameraprovider;

import cameracore.CameraHandle;

public class ResourceEntry extends CameraHandle {
}
