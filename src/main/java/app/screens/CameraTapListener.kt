/*
 * Handles a tap on a camera screen in one of two ways, fixed by which constructor built the
 * listener. Passing the fragment first gives mode 0, and passing the controller first gives mode
 * 1. Mode 0 flips the fragment's facing flag and rebinds the camera with the new value. Mode 1
 * sets a mode on the camera and builds a completion object. It then schedules that object on the
 * controller's executor, together with a callback that reports back to the fragment.
 */
package app.screens

import android.view.View
import camera.config.DelayedConfig
import camera.preview.CameraController
import camera.preview.PreviewCloser
import com.belrorix.camerakit.internal.EmptyCloseable
import app.viewmodel2.CallbackDispatcher
import com.belrorix.camerakit.internal.ConsumerWrapper

internal class CameraTapListener :
    View.OnClickListener {

    /**
     * Set only by the constructors, to 0 (switch camera) or 1 (capture).
     */
    val mode: Int
    val controller: CameraController
    val fragment: AugmentedRealityCameraFragment

    constructor(
        fragment: AugmentedRealityCameraFragment, controller: CameraController,
    ) {
        this.mode = 0
        this.fragment = fragment
        this.controller = controller
    }

    /**
     * Takes the same parameter types as the constructor above, in swapped order, which is the only
     * thing that selects mode 1.
     */
    constructor(
        controller: CameraController, fragment: AugmentedRealityCameraFragment,
    ) {
        this.mode = 1
        this.controller = controller
        this.fragment = fragment
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The flag is toggled before the call, so bindCamera receives the new value; false
                // becomes true and true becomes false.
                fragment.facingFront = !fragment.facingFront
                controller.bindCamera(fragment.facingFront)
            }
            else -> {
                val callback = CallbackDispatcher(fragment, 29)
                val snapCallback = ConsumerWrapper(callback, 4)
                val controller = this.controller
                val camera = controller.camera
                // With no camera bound, the tap is ignored and no callback fires.
                if (camera != null) {
                    val completion: Any
                    // The delayed capture (DelayedConfig, set by the flash toggle) uses mode 1 and
                    // restarts the stored metering action when a handle exists. Otherwise mode 2 is
                    // used with a no-op completion.
                    if (controller.config is DelayedConfig) {
                        camera.setMode(1)
                        val focusMeteringAction = controller.focusMeteringAction
                        // The camera is read from the controller again here instead of reusing the
                        // local checked above.
                        val cameraHandle = controller.camera
                        if (cameraHandle != null) {
                            cameraHandle.control().startFocus(focusMeteringAction)
                            controller.focusMeteringAction = focusMeteringAction
                            completion = PreviewCloser(controller, cameraHandle, 1)
                        } else {
                            completion = EmptyCloseable.INSTANCE
                        }
                    } else {
                        camera.setMode(2)
                        completion = EmptyCloseable.INSTANCE
                    }
                    // The combined wrapper runs on the controller's executor once the camera is
                    // ready to run it, after the mode change above.
                    camera.runAfter(controller.executor, ConsumerWrapper(completion, controller, snapCallback, 22))
                }
            }
        }
    }
}
