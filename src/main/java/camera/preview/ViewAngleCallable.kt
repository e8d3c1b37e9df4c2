package camera.preview

import android.util.SizeF

import java.util.concurrent.Callable

// Axis 0 converts the horizontal angle, any other value the vertical one.
internal class ViewAngleCallable(
    private val cameraController: CameraController,
    private val fov: SizeF,
    private val axis: Int
) : Callable<Float> {
    /**
     * Returns the chosen axis's view angle after adjusting it for the current zoom.
     */
    override fun call(): Float {
        return when (axis) {
            0 -> cameraController.adjustFieldOfView(fov.width)
            else -> cameraController.adjustFieldOfView(fov.height)
        }
    }
}
