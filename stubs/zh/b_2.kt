// Stand-in for a minified class of an SDK's preferences storage on androidx DataStore, under the name the
// app's code names (the SDK is not served in this form). It hands on to the served DataStore and holds only
// the members app.coroutine3.SuspendLambdaAdapter uses.
package zh

/** Hands each value to [action] (kind 0 for an edit, 1 for a collected value). */
class b_2(@JvmField val action: Function1<Any?, Unit>, completion: Any?, @JvmField val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        action(value)
    }
}
