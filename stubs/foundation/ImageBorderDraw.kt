// Stand-in for Compose's the border's image draw lambda, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): draws the cached border image at the path bounds, tinted when a tint is given.
package foundation

import android.graphics.RectF
import graphics.AndroidImage
import graphics.TintFilter
import kotlin.jvm.internal.Ref

class ImageBorderDraw(
    @JvmField val bounds: RectF,
    @JvmField val image: Ref.ObjectRef<AndroidImage>,
    @JvmField val size: Long,
    @JvmField val tint: TintFilter?,
)
