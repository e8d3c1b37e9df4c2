// Stand-in for Compose's Brush, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a solid colour, or a shader (a gradient) when one is given. applyTo sets it on a paint.
package graphics

import android.graphics.Paint
import android.graphics.Shader

class Brush(@JvmField val color: Int, @JvmField val shader: Shader?) : Solidity {
    override fun isSolid(): Boolean = shader == null

    /** The colour packed into a long (android.graphics.Color.pack). */
    val colorValue: Long
        get() = android.graphics.Color.pack(color)

    fun applyTo(paint: Paint) {
        paint.color = color
        paint.shader = shader
    }
}
