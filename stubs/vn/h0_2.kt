// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package vn

/** A form field's state. */
class h0_2(@JvmField val value: Any?)
