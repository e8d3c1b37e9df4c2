// Stand-in for a minified class of the card payment SDK (its Link sign-in), under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package app.parcel2

/** The Link configuration: [f] the customer, b() the id of the elements session. */
class h0_2(@JvmField val f: Customer, @JvmField val sessionId: String?) {
    fun b(): String? = sessionId

    /** The customer: [b] its email. */
    class Customer(@JvmField val b: String?)
}
