// Stand-in for Compose's PlatformTypefaces, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): the platform's default typeface at a weight and style, from Android.
package fonts

import android.graphics.Typeface
import android.os.Build

class PlatformTypefaces {
    fun create(weight: FontWeightValue, style: Int): Typeface {
        val italic = style == 1
        if (Build.VERSION.SDK_INT >= 28) {
            return Typeface.create(Typeface.DEFAULT, weight.weight, italic)
        }
        val bold = weight.weight >= 600
        return Typeface.defaultFromStyle((if (bold) Typeface.BOLD else 0) or (if (italic) Typeface.ITALIC else 0))
    }
}
