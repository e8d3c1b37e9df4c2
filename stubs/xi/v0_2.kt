// Stand-in for a minified class of the Firebase sessions SDK, under the name the app's code names (the SDK
// is not served in this form and is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package xi

/** The update [manager] applies to the stored session data (kind [kind]): it starts a new session when one is due, and keeps the data otherwise. */
class v0_2(@JvmField val manager: x0_2, completion: Any?, @JvmField val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(data: Any?): Any? {
        val current = data as g0_2
        if (!manager.d(current)) return current
        val details = manager.b.a(current.a)
        manager.h = g0_2.a(current, details, null, null, 4)
        return manager.h
    }
}
