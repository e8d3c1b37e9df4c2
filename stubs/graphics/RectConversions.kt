// Stand-in for the UI toolkit's rectangle conversion (minified in the code), under the name the app's
// code names (the toolkit is a renderer and is not rebuilt).
package graphics

import android.graphics.Rect
import geometry.PixelRect

object RectConversions {
    fun toAndroidRect(rect: PixelRect): Rect = Rect(rect.left, rect.top, rect.right, rect.bottom)
}
