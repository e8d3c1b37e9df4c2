// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package bl

/** Kind 13: removes the request [second] from the requests [first] when its caller is cancelled. */
class a_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 13) (first as n1.f_2.Requests).b.k(second)
    }
}
