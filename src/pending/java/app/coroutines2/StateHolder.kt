/*
 * Pairs a coroutine context with a w0_2 whose members forward to the given state.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineScope as b0_2
import kotlin.coroutines.CoroutineContext as i_2
import x1.w0_2

class StateHolder internal constructor(state: w0_2<Any?>, override val coroutineContext: i_2, private val kind: Int) : b0_2, w0_2<Any?> by state {
}
