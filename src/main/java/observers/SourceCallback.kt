package observers

import camera.preview.CameraController
import cameraconfig.CameraInfoWrapper
import com.belrorix.camerakit.common.Consumer

/**
 * Told of a bound camera's state for [controller]. Case 29: once the camera is open, the
 * controller takes the camera's zoom, which its field-of-view math reads.
 */
internal class SourceCallback(@JvmField val controller: CameraController, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        if (value == CameraInfoWrapper.CameraState.OPEN) {
            val camera = controller.camera ?: return
            controller.zoomState = camera.info().delegate.zoomState().value
        }
    }
}
