// Stand-in for Compose's layout coordinates as the minified code imports them
// (app.compose.geometry.PlacementInfo); Compose is a renderer and is not rebuilt. Only what the
// bounds lookup reads: where the placed layout lies in its window.
package app.compose.geometry

import android.graphics.RectF

interface PlacementInfo {
    fun boundsInWindow(): RectF
}
