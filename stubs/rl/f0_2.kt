// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s text input session (relays the session's events to its owner), under the name the app's code
// names. It holds only the members app.billboard3.ContinuationTask uses.
package rl

class f0_2(
    private val owner: s1.b_2,
    private val session: s1.m_2,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        session.c.collect { event -> owner.i().emit(event) }
    }
}
