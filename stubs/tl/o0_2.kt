// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package tl

/** Launches payment steps: [i] gives the result handler for a host. */
class o0_2(@JvmField val i: (qs.a_2) -> c0_2)
