// Stand-in: kotlinx.coroutines' fusing helper under the short name that the minified code names
// (iu.c_2, its fuse as b): the flow run in another context.
package iu

import kotlin.coroutines.CoroutineContext

object c_2 {
    /** [flow] run in [context]; capacity and overflow are the defaults, as [defaults] says. */
    @JvmStatic
    fun <T> b(flow: q_2<T>, context: CoroutineContext, capacity: Int, overflow: Any?, defaults: Int): hu.i_2<T> =
        flow.fuse(context)
}
