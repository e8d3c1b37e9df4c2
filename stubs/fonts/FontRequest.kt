// Stand-in for Compose's TypefaceRequest, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): a font family with the weight and style (0 normal, 1 italic) asked
// for, the synthesis allowed and the resource loader's cache key.
package fonts

data class FontRequest(
    @JvmField val family: Any?,
    @JvmField val weight: FontWeightValue,
    @JvmField val style: Int,
    @JvmField val synthesis: Any?,
    @JvmField val cacheKey: Any?,
)
