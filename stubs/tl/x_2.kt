// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package tl

/** A payment step that failed with [a]; [b] is the error's code. */
class x_2(@JvmField val a: Throwable, @JvmField val b: Int)
