// Stand-in: kotlinx.coroutines' fusible flow under the short name that the minified code names
// (iu.q_2): a flow that can take a context, as flowOn gives it.
package iu

import kotlin.coroutines.CoroutineContext

interface q_2<T> : hu.i_2<T> {
    /** This flow run in [context]. */
    fun fuse(context: CoroutineContext): hu.i_2<T>
}
