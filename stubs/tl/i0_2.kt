// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package tl

/** A loaded payment details result. */
class i0_2(@JvmField val id: String?)
