// Stand-in for a minified class of the Firebase sessions SDK, under the name the app's code names (the SDK
// is not served in this form and is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package app.coroutines

/** Persists the session [details] through [repository] (launched on its scope). */
class v_2(@JvmField val repository: xi.p0_2, @JvmField val details: xi.k0_2, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        repository.sessions.add(details)
    }
}
