// Stand-in for a minified class of the Firebase sessions SDK, under the name the app's code names (the SDK
// is not served in this form and is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package yi

/** The registry of session subscribers, by name; [a] is the one registry. */
class c_2 {
    @JvmField val subscribers = java.util.concurrent.ConcurrentHashMap<Any, Any>()

    /** The registered subscribers. */
    suspend fun b(): Map<Any, Any> = HashMap(subscribers)

    companion object {
        @JvmField val a = c_2()
    }
}
