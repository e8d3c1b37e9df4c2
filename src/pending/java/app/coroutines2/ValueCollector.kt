package app.coroutines2

import kotlinx.coroutines.CoroutineScope as b0_2
import x1.w0_2

/**
 * Runs [block] on a [StateHolder] that wraps [stateRef] in the context of the calling scope.
 */
class ValueCollector internal constructor(
    private val kind: Int,
    private val block: suspend StateHolder.() -> Unit,
    private val stateRef: w0_2<Any?>,
) {

    suspend fun collect(receiverValue: b0_2) {
        // Any kind other than 0 is passed on as 1, so the holder only ever sees 0 or 1.
        block.invoke(StateHolder(stateRef, receiverValue.coroutineContext, if (kind == 0) kind else 1))
    }
}
