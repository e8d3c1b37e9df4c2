// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package pr

import kotlin.coroutines.CoroutineContext

/** Handles challenge actions on the context [d]. */
class j_2(@JvmField val d: CoroutineContext)
