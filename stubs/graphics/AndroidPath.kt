// Stand-in for Compose's AndroidPath, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a platform path, its bounds, and the path operations (0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference).
package graphics

import android.graphics.Path
import android.graphics.RectF

class AndroidPath(@JvmField val androidPath: Path = Path()) {
    @JvmField
    var rectF: RectF? = null

    fun reset() {
        androidPath.reset()
    }

    fun bounds(): RectF {
        val bounds = RectF()
        androidPath.computeBounds(bounds, true)
        return bounds
    }

    fun op(first: AndroidPath, second: AndroidPath, operation: Int): Boolean {
        val op = when (operation) {
            1 -> Path.Op.INTERSECT
            2 -> Path.Op.UNION
            3 -> Path.Op.XOR
            4 -> Path.Op.REVERSE_DIFFERENCE
            else -> Path.Op.DIFFERENCE
        }
        return androidPath.op(first.androidPath, second.androidPath, op)
    }
}
