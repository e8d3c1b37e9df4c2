// Stand-in for a minified class of the payment processor's SDK (its shared session), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the members
// app.signup.ui.UiHelpers uses.
package xi

/** The shared session's repository: [i] tells whether a session is open, [b] refreshes it. */
class x0_2 {
    @JvmField
    var i = false

    /** Refreshes the open session; the SDK's session service is not rebuilt, so there is nothing to refresh. */
    fun b() {
    }

    // The members below are the Firebase sessions manager's, for app.coroutine3.SuspendLambdaAdapter.

    /** The stored session data: a(transform) replaces it with what [transform] makes of it. */
    class Store(@JvmField var data: g0_2 = g0_2(null, null)) {
        @Suppress("UNCHECKED_CAST")
        suspend fun a(transform: suspend (Any?) -> Any?): Any? {
            data = transform(data) as g0_2
            return data
        }
    }

    /** Makes session ids: a(current) the details of the session after [current]. */
    class Generator {
        fun a(current: k0_2?): k0_2 = k0_2(java.util.UUID.randomUUID().toString().replace("-", ""))
    }

    @JvmField val e = Store()
    @JvmField val b = Generator()
    /** The session data last set. */
    @JvmField var h: g0_2? = null
    /** The repository sessions are persisted through. */
    @JvmField var c: Any? = null
    /** How long in the background starts a new session, in milliseconds. */
    @JvmField var timeoutMillis = 30L * 60L * 1000L

    /** Whether [data] calls for a new session: there is none yet, or the app was in the background too long. */
    fun d(data: g0_2): Boolean {
        val background = data.b ?: return data.a == null
        return data.a == null || System.currentTimeMillis() - background > timeoutMillis
    }

    /** The ids of the sessions subscribers were told of, with why each started. */
    @JvmField val notified = java.util.concurrent.CopyOnWriteArrayList<Pair<String, u0_2>>()

    companion object {
        /** Tells the subscribers of [manager] that the session [sessionId] started for [reason]. */
        @JvmStatic
        suspend fun a(manager: x0_2, sessionId: String, reason: u0_2) {
            manager.notified.add(sessionId to reason)
        }
    }
}
