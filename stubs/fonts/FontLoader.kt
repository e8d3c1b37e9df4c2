// Stand-in for Compose's font family resolver, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): resolves a request to a typeface through Android's Typeface.
package fonts

import android.content.Context
import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope

class FontLoader(
    @JvmField val asyncLoader: AsyncLoader,
    @JvmField val platformLoader: PlatformLoader,
    @JvmField val typefaceAdapter: TypefaceAdapter,
) {
    /** The typeface for a request no font of the family can serve: the platform's default. */
    @JvmField
    val fallback: (FontRequest) -> Any? = { typefaceAdapter.platform.create(it.weight, it.style) }

    /**
     * The typeface for [request]: a loaded family's own typeface, else the platform's default at the
     * request's weight and style.
     */
    fun resolve(request: FontRequest): TypefaceResult {
        val family = request.family
        if (family is LoadedFontSource) {
            return ImmediateResult(family.holder.typeface as Typeface, true)
        }
        return ImmediateResult(fallback(request), true)
    }

    /** Loads fonts of a family, caching them in [cache]; [scope] runs loads that must wait. */
    class AsyncLoader(@JvmField val cache: FontCache, @JvmField val scope: CoroutineScope)

    /** Loads font resources with [context]. */
    class PlatformLoader(@JvmField val context: Context)

    /** Gives the platform's typefaces. */
    class TypefaceAdapter(@JvmField val platform: PlatformTypefaces)
}
