// Stand-in for a class of Firebase Cloud Messaging (not served on Maven Central; the push server is not rebuilt) (a listener told apart by kind), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package listeners

/** Kind 23: the data collection listener of messaging's auto-init; it keeps the last event. */
class CodeListener(@JvmField val kind: Int) {
    @JvmField
    var last: Any? = null

    fun onEvent(event: Any?) {
        last = event
    }
}
