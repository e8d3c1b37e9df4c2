// Stand-in for Compose's Dp, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): dp sizes are plain floats; two are equal when their values compare equal.
package units

object DpValue {
    @JvmStatic
    fun equal(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
