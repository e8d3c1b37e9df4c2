// Stand-in for Compose's font resource loading, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): hands on to androidx.core's ResourcesCompat.
package fontresources

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontResources {
    /** The font resource [resourceId] as a typeface; null when it can't be read as one. */
    @JvmStatic
    fun loadTypeface(context: Context, resourceId: Int): Typeface? = ResourcesCompat.getFont(context, resourceId)
}
