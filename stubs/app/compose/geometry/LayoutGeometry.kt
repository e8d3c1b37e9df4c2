// Stand-in for Compose's layout-coordinates helpers under the name the minified code imports
// (app.compose.geometry.LayoutGeometry); Compose is a renderer and is not rebuilt.
package app.compose.geometry

import android.graphics.RectF

object LayoutGeometry {
    /** The window bounds of a placed layout, as a copy the caller may keep. */
    @JvmStatic
    fun boundsOf(placement: PlacementInfo): RectF = RectF(placement.boundsInWindow())
}
