// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package yq

/** The saved payment methods shown: [a] lists them. */
class a_2(@JvmField val a: List<*>)
