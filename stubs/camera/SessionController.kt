// Stand-in for the camera library's capture session (CameraX's camera2 internals are not rebuilt),
// under the name the app's code uses: its lock, state and opener, and closing it.
package camera

class SessionController(@JvmField val sessionOpener: SessionOpener) {
    @JvmField
    val lock = Any()

    @JvmField
    var state: Any? = SessionState.UNINITIALIZED

    fun finishClose() {
        state = SessionState.RELEASED
        sessionOpener.stop()
    }

    /** Opens the session's underlying camera session; stop() ends any open under way. */
    interface SessionOpener {
        fun stop()
    }
}
