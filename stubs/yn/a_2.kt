// Stand-in for a minified class of the card payment SDK (its Link sign-in), under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package yn

/** The Link sign-in interactor: [b] the integrity check, [c] the account manager, [d] the configuration, [e] the error reporter. */
class a_2(@JvmField val b: rs.h_2, @JvmField val c: wn.y_2, @JvmField val d: app.parcel2.h0_2, @JvmField val e: Any?)
