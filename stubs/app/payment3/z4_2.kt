// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package app.payment3

/** Kind 2: a tap handler of the screen whose state is [holder]; it hands each tap to [onTap]. */
class z4_2(private val holder: x1.w0_2<*>, private val onTap: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = onTap(value)
}
