// Stand-in for the camera library's synchronized capture session (CameraX's camera2 internals are
// not rebuilt), under the name the app's code uses. MultiTaskRunner opens it (outputs, completer,
// open future, the repository's creating set); the stand-in device has no force-close quirk.
package camera

import android.os.Handler
import android.util.Log
import capture.SessionRepository
import com.google.common.util.concurrent.ListenableFuture
import completer.Completer

class SynchronizedSession(@JvmField val repository: SessionRepository, @JvmField val stateCallback: StateCallback) {
    @JvmField
    var closed = false

    @JvmField
    val lock = Any()

    @JvmField
    var outputs: List<*>? = null

    @JvmField
    var openCompleter: Completer? = null

    @JvmField
    var openFuture: ListenableFuture<Any?>? = null

    @JvmField
    var openerDisabled = false

    @JvmField
    var handler: Handler? = null

    @JvmField
    val closeQuirk = ForceCloseQuirk(false)

    fun finishClose() {
        closed = true
    }

    fun setOutputs(outputs: List<*>?) {
        synchronized(lock) { this.outputs = outputs }
    }

    /** Closes the session at once, without waiting for the camera's callbacks. */
    fun forceClose() {
        finishClose()
        stateCallback.onSessionFinished()
    }

    fun debugLog(message: String) {
        Log.d("SyncCaptureSessionImpl", "[$this] $message")
    }

    interface StateCallback {
        fun onSessionFinished()
    }

    /** Whether sessions still being created are force-closed before a new one opens. */
    class ForceCloseQuirk(@JvmField val enabled: Boolean)
}
