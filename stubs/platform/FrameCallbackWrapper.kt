// Stand-in for the frame callback that Compose's Android frame clock posts, under the name the app's
// code imports (Compose is a renderer and is not rebuilt): it hands each frame's time to [onFrame].
package platform

import android.view.Choreographer

class FrameCallbackWrapper(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        onFrame(frameTimeNanos)
    }
}
