// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package t0

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** Makes the surface output of [edge] from its surface, once that is ready, with both inputs' settings. */
class h_2(
    @JvmField val edge: n_2,
    @JvmField val settable: e0.a1_2,
    @JvmField val format: Int,
    @JvmField val primary: e0.g_2,
    @JvmField val secondary: e0.g_2
) : AsyncFunction<Any?, Any?> {
    @JvmField
    var surface: Any? = null

    override fun apply(input: Any?): ListenableFuture<Any?> {
        surface = input
        return Futures.immediateFuture(this)
    }
}
