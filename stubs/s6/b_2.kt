// Stand-in for a minified lambda of Compose Navigation, under the name the app's code names (Navigation
// is not served in this form). It holds only the members com.bumptech.glide.c_2 uses.
package s6

/** Gives a destination's parent graph ([Y] is the one instance): with generateSequence, a destination's hierarchy. */
class b_2 private constructor() : (w_2) -> w_2? {
    override fun invoke(destination: w_2): w_2? = destination.b

    companion object {
        @JvmField
        val Y = b_2()
    }
}
