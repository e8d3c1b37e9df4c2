// Stand-in for the analytics SDK's measurement service, under the name the app's code names (analytics
// services are not rebuilt): a plain local copy of the event recorder that app.handlers.MultiHandler uses.
package measurement

import android.os.Bundle

/** Keeps the events and user properties logged, in order; nothing is sent anywhere. */
class EventRecorder {
    @JvmField
    val events = ArrayList<Pair<String, Bundle>>()

    @JvmField
    val userProperties = LinkedHashMap<String, Any?>()

    fun setUserProperty(time: Long, value: Any?, origin: String, name: String) {
        userProperties[name] = value
    }

    fun logEvent(time: Long, params: Bundle, origin: String, name: String) {
        events.add(name to params)
    }
}
