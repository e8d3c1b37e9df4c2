// Stand-in for Compose's window insets ruler node, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the window insets it follows ([insets]).
package layout

import vector.MutableVector

class BaseCardFragment {
    @JvmField
    val insets: WindowInsets = WindowInsets()

    /**
     * Who observes the insets, the display cutout rects (of runtime.MutableValueState holding an
     * android.graphics.Rect) and their rulers at the same index (of CutoutRulers).
     */
    class WindowInsets {
        @JvmField
        val observers: MutableSet<Any> = HashSet()

        @JvmField
        val cutoutRects: MutableVector = MutableVector()

        @JvmField
        val cutoutRulers: MutableVector = MutableVector()
    }
}
