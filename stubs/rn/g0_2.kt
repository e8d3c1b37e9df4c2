// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package rn

/** A Google Pay launch that failed with [b]; [a] is its error code. */
class g0_2(@JvmField val a: Int, @JvmField val b: Throwable) : h0_2()
