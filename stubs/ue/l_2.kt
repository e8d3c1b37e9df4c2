// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package ue

/** The result of a Google Pay task: [a] its status code, [b] its data. */
class l_2(@JvmField val a: Int, @JvmField val b: Any?)
