// Stand-in for kotlinx.coroutines' cancellable continuation under the short name that the minified
// code names (eu.m_2). B resumes it with Unit on the given dispatcher without dispatching again, the
// step of the Android main dispatcher's delayed resume; it hands on to kotlinx.coroutines.
package eu

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

class m_2(@JvmField val continuation: CancellableContinuation<Unit>) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun B(dispatcher: CoroutineDispatcher) {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
