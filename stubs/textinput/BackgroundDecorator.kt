// Stand-in for Compose's a text field decorator, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the origin of the laid-out text (packed offset) and its offset mapping; applyContentOffset moves an offset into the text's own space.
package textinput

import geometry.OffsetValue

class BackgroundDecorator(@JvmField var layoutResult: OffsetValue?, @JvmField var offsetMapping: Any?) {
    companion object {
        @JvmStatic
        fun applyContentOffset(decorator: BackgroundDecorator, layoutResult: OffsetValue?, offset: Long, offsetMapping: Any?): Long {
            val origin = layoutResult?.packedValue ?: return offset
            val x = Float.fromBits((offset shr 32).toInt()) - Float.fromBits((origin shr 32).toInt())
            val y = Float.fromBits((offset and 0xffffffffL).toInt()) - Float.fromBits((origin and 0xffffffffL).toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
