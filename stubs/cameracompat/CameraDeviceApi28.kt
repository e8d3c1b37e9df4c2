// Stand-in for the camera library's device compat layer from API 28 (CameraX's camera2 internals
// are not rebuilt): the camera device; from API 28 no handler is needed.
package cameracompat

import android.hardware.camera2.CameraDevice

class CameraDeviceApi28(device: CameraDevice, params: HandlerWrapper?) : CameraDeviceApi24(device, params)
