// Stand-in for Compose's RoundRect.isSimple, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a rounded rectangle is simple when its four corners have one radius, the same on both axes.
package geometrytools

import geometry.RoundBox

object RoundBoxChecks {
    @JvmStatic
    fun isSimple(box: RoundBox): Boolean {
        val radius = box.topLeftRadius
        return radius == box.topRightRadius && radius == box.bottomRightRadius && radius == box.bottomLeftRadius &&
            (radius shr 32).toInt() == (radius and 0xffffffffL).toInt()
    }
}
