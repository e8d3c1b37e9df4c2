// Stand-in for a minified class of Compose (ColorScheme), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package continuation

/** The theme's colours, packed as colour longs; [h] is the surface colour. */
class q0_2(@JvmField val surface: Long) {
    fun h(): Long = surface
}
