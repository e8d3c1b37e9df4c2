// Stand-in for the UI toolkit's text layout result (Compose is a renderer and is not rebuilt),
// under the name the app's code gives it: an Android text layout that maps a position, packed with
// x's float bits in the high 32 bits and y's in the low 32, to the character offset under it.
package layout

import android.text.Layout

class TextLayout(private val layout: Layout) {
    fun offsetAt(position: Long): Int {
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        return layout.getOffsetForHorizontal(layout.getLineForVertical(y.toInt()), x)
    }
}
