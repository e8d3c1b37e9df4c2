// Stand-in for a minified class of the card payment SDK's bottom sheet state, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package f6

/** Whether the sheet shows ([c]) and what hides it ([b]). */
class a_2(@JvmField val c: x1.h2_2<Boolean>, @JvmField val b: () -> Any?)
