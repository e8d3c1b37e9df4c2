// Stand-in for a minified class of the card payment SDK (its billing details form), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only the members
// app.core.ComponentHolder uses and does no payment work.
package app.payment3

/** A field of a form section: [g] gives the flow of its entries, each its key and value. */
interface w3_2 {
    fun g(): hu.i_2<List<Pair<es.x1_2, js.a_2>>>
}
