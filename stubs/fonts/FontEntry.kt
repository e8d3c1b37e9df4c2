// Stand-in for Compose's ResourceFont, under the name the minified code imports (Compose is a renderer
// and is not rebuilt): a font resource with its weight, style (0 normal, 1 italic) and variation
// settings (a font-variation-settings string, or null).
package fonts

data class FontEntry(
    @JvmField val resourceId: Int,
    @JvmField val weight: FontWeightValue,
    @JvmField val style: Int,
    @JvmField val variationSettings: String?,
)
