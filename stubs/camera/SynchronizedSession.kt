// Stand-in for the camera library's synchronized capture session (CameraX's camera2 internals are
// not rebuilt), under the name the app's code uses.
package camera

import capture.SessionRepository

class SynchronizedSession(@JvmField val repository: SessionRepository, @JvmField val stateCallback: StateCallback) {
    @JvmField
    var closed = false

    fun finishClose() {
        closed = true
    }

    interface StateCallback {
        fun onSessionFinished()
    }
}
