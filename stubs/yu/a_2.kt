// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package yu

object a_2 {
    /** Checks that the caller runs on the main thread, as the camera's use cases must. */
    @JvmStatic
    fun w() {
        check(android.os.Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
    }
}
