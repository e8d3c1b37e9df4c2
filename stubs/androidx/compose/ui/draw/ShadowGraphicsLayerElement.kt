// Stand-in for Compose's ShadowGraphicsLayerElement, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): elevation (a), shape (b), clip (c), ambient (d) and spot (e) shadow colours.
package androidx.compose.ui.draw

class ShadowGraphicsLayerElement(
    @JvmField val a: Float,
    @JvmField val b: Any?,
    @JvmField val c: Boolean,
    @JvmField val d: Long,
    @JvmField val e: Long,
)
