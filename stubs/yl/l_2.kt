// Stand-in for a minified class of a library the app's code names under a short package (not served in this
// form). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package yl

/** A source of items: a(request) loads those [request] asks for. */
fun interface l_2 {
    suspend fun a(request: e_2): List<*>?
}
