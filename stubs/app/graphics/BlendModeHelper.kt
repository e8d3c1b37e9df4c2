// Stand-in for androidx core's minified blend-mode helper, under the name the app's code names.
// A mode arrives as the minified build's number for a BlendModeCompat constant (its position + 1);
// the helper hands on to the served androidx.core.graphics.BlendModeCompat and the framework.
package app.graphics

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import androidx.core.graphics.BlendModeCompat

object BlendModeHelper {
    /** The framework blend mode for number [mode] (6 is SRC_IN), or null when there is none. */
    @JvmStatic
    fun blendModeOf(mode: Int): BlendMode? {
        val compat = BlendModeCompat.values().getOrNull(mode - 1) ?: return null
        return runCatching { BlendMode.valueOf(compat.name) }.getOrNull()
    }

    /** A filter that blends [color] into what is drawn with [mode] (API 29 and up). */
    @JvmStatic
    fun createColorFilter(color: Int, mode: BlendMode): ColorFilter = BlendModeColorFilter(color, mode)
}
