// Stand-in for the analytics SDK's measurement service, under the name the app's code names (analytics
// services are not rebuilt): a plain local copy of the logger that app.handlers.MultiHandler uses.
package measurement

import android.util.Log

/** The service's log, under its own tag. */
class MeasurementLogger(private val tag: String = "Measurement") {
    @JvmField
    val info = Channel(tag)

    fun logTag(): String = tag

    class Channel(private val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }

        fun logValue(value: Any?, message: String) {
            Log.i(tag, "$message: $value")
        }
    }
}
