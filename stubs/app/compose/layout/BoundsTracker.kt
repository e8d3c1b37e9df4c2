// Stand-in for a Compose modifier node that remembers where its layout was last placed, under the
// name the minified code imports (app.compose.layout.BoundsTracker); Compose is not rebuilt.
package app.compose.layout

import android.graphics.RectF

class BoundsTracker {
    /** The window bounds from the last placement, null before the first. */
    var bounds: RectF? = null
}
