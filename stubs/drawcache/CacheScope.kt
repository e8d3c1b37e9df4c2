// Stand-in for Compose's CacheDrawScope, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): builds a cached draw; drawBehind keeps the draw block and gives the result that holds it.
package drawcache

import io.sentry.android.core.internal.util.f_2
import units.Density

class CacheScope(override val density: Float, @JvmField val params: CacheParams) : Density {
    fun drawBehind(block: Any): f_2 = f_2(block)
}
