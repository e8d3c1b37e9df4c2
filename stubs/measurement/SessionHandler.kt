// Stand-in for the analytics SDK's measurement service, under the name the app's code names (analytics
// services are not rebuilt): a plain local copy of the session timer that app.handlers.MultiHandler uses.
package measurement

/** Restarts the session's engagement timing. */
class SessionHandler {
    @JvmField
    var resets = 0

    fun reset() {
        resets++
    }
}
