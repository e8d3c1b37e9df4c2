// Stand-in for Compose's AndroidComposeView (Compose is a renderer, not on the class path): the
// view that hosts composed content, with only the members the code calls. E turns a packed screen
// position (x and y floats in one long) into one relative to this view. H1 says a hover-exit event
// is waiting to be sent, z1 is the last motion event seen, F sends a motion event to the content,
// measureAndLayout measures and lays the content out again at the view's size, and O1 is the
// class's companion.
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

class AndroidComposeView(context: Context) : FrameLayout(context), androidx.compose.ui.node.Owner {
    // layoutNodes_2 maps semantics ids to nodes (g removes, h puts), P0 is the content capture
    // manager when capture runs, rectManager keeps nodes' rectangles (f marks one changed), v asks
    // for layout again.
    @JvmField
    val layoutNodes_2 = NodeMap()

    @JvmField
    var P0: capture.ContentCaptureManager? = null

    @JvmField
    val rectManager = RectManager()

    fun v() {
        requestLayout()
    }

    class NodeMap : HashMap<Int, Any?>() {
        fun g(id: Int) {
            remove(id)
        }

        fun h(id: Int, node: Any?) {
            put(id, node)
        }
    }

    class RectManager {
        @JvmField
        val changed = LinkedHashSet<Any?>()

        fun f(node: Any?, layoutChanged: Boolean) {
            changed.add(node)
        }
    }

    @JvmField
    var H1 = false

    @JvmField
    var z1: MotionEvent? = null

    fun E(positionOnScreen: Long): Long {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val x = java.lang.Float.intBitsToFloat((positionOnScreen ushr 32).toInt()) - location[0]
        val y = java.lang.Float.intBitsToFloat(positionOnScreen.toInt()) - location[1]
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
    }

    fun F(event: MotionEvent): Boolean = dispatchGenericMotionEvent(event)

    fun measureAndLayout(sendPointerUpdate: Boolean) {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    companion object {
        @JvmField
        val O1 = this

        /** Whether content capture runs on this Android version (API 29 and up). */
        @JvmStatic
        fun d(): Boolean = android.os.Build.VERSION.SDK_INT >= 29
    }
}
