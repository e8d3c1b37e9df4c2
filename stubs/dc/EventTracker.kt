// Stand-in for a minified analytics SDK's event calls, under the names the app's code names
// (analytics services are not rebuilt): a button event is written to logcat and sent nowhere.
package dc

import android.util.Log

object EventTrackerState {
    /** Whether the analytics SDK was registered; the stand-in never is. */
    @JvmField
    var registered: Boolean = false
}

object EventTracker {
    @JvmStatic
    fun trackButton(label: String, buttonText: String, values: FloatArray) {
        Log.d("EventTracker", "button $label: $buttonText (${values.size} values)")
    }
}
