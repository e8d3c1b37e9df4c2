// Stand-in for Compose's AndroidComposeView (Compose is a renderer, not on the class path): the
// view that hosts composed content, with only the member the code calls. E turns a packed screen
// position (x and y floats in one long) into one relative to this view.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout

class AndroidComposeView(context: Context) : FrameLayout(context) {
    fun E(positionOnScreen: Long): Long {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val x = java.lang.Float.intBitsToFloat((positionOnScreen ushr 32).toInt()) - location[0]
        val y = java.lang.Float.intBitsToFloat(positionOnScreen.toInt()) - location[1]
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
    }
}
