// Stand-in for a minified class of Compose Navigation (NavDestination), under the name the app's code
// names (Navigation is not served in this form). It holds only the members com.bumptech.glide.c_2 uses.
package s6

/** A navigation destination; [b] is the graph that holds it, null for the root graph. */
open class w_2 {
    @JvmField
    var b: w_2? = null
}
