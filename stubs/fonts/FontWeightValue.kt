// Stand-in for Compose's FontWeight, under the name the minified code imports (Compose is a renderer
// and is not rebuilt): a font weight from 1 to 1000, ordered by that number.
package fonts

class FontWeightValue(@JvmField val weight: Int) : Comparable<FontWeightValue> {
    override fun compareTo(other: FontWeightValue): Int = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean = other is FontWeightValue && other.weight == weight

    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"

    companion object {
        /** Requests lighter than this (normal, 400) prefer the nearest lighter font. */
        @JvmField
        val LOW_THRESHOLD = FontWeightValue(400)

        /** Requests heavier than this (medium, 500) prefer the nearest heavier font. */
        @JvmField
        val HIGH_THRESHOLD = FontWeightValue(500)
    }
}
