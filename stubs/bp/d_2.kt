// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package bp

/** The event of a saved payment method of type [code] being picked. */
class d_2(@JvmField val code: String)
