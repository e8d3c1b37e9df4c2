// Stand-in for the camera library's device compat layer from API 24 (CameraX's camera2 internals
// are not rebuilt): the camera device with the handler its callbacks run on.
package cameracompat

import android.hardware.camera2.CameraDevice

open class CameraDeviceApi24(@JvmField val device: CameraDevice, @JvmField val params: HandlerWrapper?)
