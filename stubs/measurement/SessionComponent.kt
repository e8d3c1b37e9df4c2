// Stand-in for the analytics SDK's measurement service, under the name the app's code names (analytics
// services are not rebuilt): a plain local copy of the session component that app.handlers.MultiHandler uses.
package measurement

import android.os.Looper

/** A part of the service that runs on its worker thread. */
open class SessionComponent(@JvmField val service: Any, private val worker: Looper? = null) {
    @JvmField
    var active = true

    fun assertOnWorker() {
        if (worker != null) {
            check(Looper.myLooper() == worker) { "Not on worker thread" }
        }
    }

    fun assertActive() {
        check(active) { "Not initialized" }
    }
}
