// Stand-in for a minified class of Compose (a box's measure policy), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package k1

/** How a box measures its children: aligned by [alignment]. */
class n_2(@JvmField val alignment: Any?, @JvmField val propagateMinConstraints: Boolean) {
    companion object {
        /** The measure policy of a box with [alignment]. */
        @JvmStatic
        fun e(alignment: Any?, propagateMinConstraints: Boolean) = n_2(alignment, propagateMinConstraints)
    }
}
