// Stand-in for Compose's Android UI dispatcher, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the frame callbacks waiting for the next frame, guarded by [lock].
package platform

class ScaledContentFrameLayoutWithForcedBehavior {
    @JvmField
    val lock: Any = Any()

    @JvmField
    val pendingFrameCallbacks: MutableList<FrameCallbackWrapper> = ArrayList()
}
