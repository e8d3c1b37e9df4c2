// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package f4

/** A screen density: [P] turns dp into pixels. */
interface c_2 {
    val density: Float

    fun P(dp: Float): Float = dp * density

    companion object {
        @JvmStatic
        fun of(density: Float): c_2 = object : c_2 {
            override val density = density
        }
    }
}
