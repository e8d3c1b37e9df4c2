// Stand-in for coroutines' state flow factory under the name the app's code calls (minified in the
// code); hands on to kotlinx.coroutines' MutableStateFlow.
package flows

import kotlinx.coroutines.flow.MutableStateFlow

typealias StateFlowHolder = MutableStateFlow<Any?>

object StateFlows {
    @JvmStatic
    fun create(initial: Any?): StateFlowHolder = MutableStateFlow(initial)
}
