// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s text field (hands each new value to the input session), under the name the app's code names.
// It holds only the members app.billboard3.ContinuationTask uses.
package g1

class x_2(
    private val fieldState: q1.v0_2,
    private val session: y3.y_2,
    private val manager: u1.f0_2,
    private val imeOptions: y3.j_2,
    @JvmField val kind: Int
) : hu.j_2<Any?> {
    override suspend fun d(value: Any?) {
        session.a(value, imeOptions)
    }
}
