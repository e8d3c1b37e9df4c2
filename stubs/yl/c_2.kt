// Stand-in for a minified class of a library the app's code names under a short package (not served in this
// form). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package yl

/** Loads items from [a] and hands them to [c] in the context [b]. */
class c_2(@JvmField val a: l_2, @JvmField val b: kotlin.coroutines.CoroutineContext, @JvmField val c: (List<*>?) -> Unit)
