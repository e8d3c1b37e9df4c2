// Stands for the camera runtime's shutdown state: its store of cameras, its init tracker and the
// executor its shutdown work runs on.
package cameracore

import camerastore.CameraStore
import java.util.concurrent.Executor

class CameraRuntime(@JvmField val cameraStore: CameraStore, @JvmField val executor: Executor) {
    @JvmField
    val initTracker = InitTracker()

    /** Whether the runtime has finished its initialisation; a shutdown resets it. */
    class InitTracker {
        @Volatile
        var initialized = false

        fun reset() {
            initialized = false
        }
    }
}
