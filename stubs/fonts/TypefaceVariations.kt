// Stand-in for Compose's font variation support, under the name the minified code imports (Compose is
// a renderer and is not rebuilt): applies font-variation-settings through Android's Paint (API 26+).
package fonts

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface

object TypefaceVariations {
    /** [typeface] with [settings] applied; unchanged when there are none or the platform rejects them. */
    @JvmStatic
    fun apply(typeface: Typeface, settings: String?, context: Context): Typeface {
        if (settings.isNullOrEmpty()) {
            return typeface
        }
        val paint = Paint()
        paint.typeface = typeface
        paint.fontVariationSettings = settings
        return paint.typeface ?: typeface
    }
}
