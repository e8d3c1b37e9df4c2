// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package dp

/** What a waiting confirmation resumes with: [b] the initialization mode, [c] the payment metadata. */
class g_2(@JvmField val b: Any?, @JvmField val c: Any?)
