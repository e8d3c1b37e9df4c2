// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package fq

import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Loads through one of two repositories, [b] choosing X; results come back on [r0]. */
class q_2(@JvmField val b: Boolean, @JvmField val X: Supplier<up.h_2>, @JvmField val Y: Supplier<up.h_2>) {
    @JvmField
    val r0: CoroutineContext = Dispatchers.Main
}
