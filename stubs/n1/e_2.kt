// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package n1

/** The bounds [bounds] gives for the layout [coordinates] of [node]; nothing is offset here. */
class e_2(private val node: f_2, private val coordinates: i3.e1_2, private val bounds: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = bounds()
}
