// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s text field press handler, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package q1

/** On a press, tells the interaction source; a release or cancel ends it. */
class j1_2(
    private val scope: eu.b0_2,
    private val pressed: x1.w0_2<*>,
    private val interactions: j1.i_2,
    completion: kotlin.coroutines.Continuation<*>?
) : st.e_2<Any?, Any?, Any?, Any?> {
    override fun b(pressScope: Any?, position: Any?, continuation: Any?): Any? {
        interactions.a.tryEmit(position)
        return Unit
    }
}
