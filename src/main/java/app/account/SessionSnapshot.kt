// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.account

/** The customer's session as last seen: the [session] it holds. */
class SessionSnapshot(@JvmField val session: Session) {
    /** A customer session, by its [id]. */
    class Session(@JvmField val id: String)
}
