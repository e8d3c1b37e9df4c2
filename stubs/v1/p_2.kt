// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (the recomposer's run loop), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses. With no frames to
// wait for, the loop has nothing to run and ends at once.
package v1

class p_2(
    @JvmField val frameClock: x1.p1_2,
    @JvmField val state: x1.t0_2,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}
