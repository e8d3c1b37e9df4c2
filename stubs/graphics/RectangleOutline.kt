// Stand-in for Compose's Outline.Rectangle, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): an outline that is a rectangle.
package graphics

import android.graphics.RectF

class RectangleOutline(@JvmField val rect: RectF)
