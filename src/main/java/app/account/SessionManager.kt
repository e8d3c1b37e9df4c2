// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.account

/** Keeps the last session snapshot and loads sessions through [loader]. */
class SessionManager(private val loader: (String, RequestCategory) -> Unit) {
    @JvmField
    var snapshot: SessionSnapshot? = null

    companion object {
        /** Loads the session with this id for the request's category. */
        @JvmStatic
        fun load(manager: SessionManager, sessionId: String, category: RequestCategory) {
            manager.loader(sessionId, category)
        }
    }
}
