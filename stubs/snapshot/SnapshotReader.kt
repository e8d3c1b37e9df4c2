// Stand-ins for a snapshot state reader and collector (minified, kind-chosen lambdas), under the names
// the app's code names: the reader (kind 0) reads a sheet's screen state; the collector (kind 0) hands
// each read value to the state producer and to the state it keeps.
package snapshot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector
import sheet.ScreenState

class SnapshotReader(private val state: ScreenState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

class SnapshotCollector(
    private val producer: ProduceStateScope<*>,
    private val state: ScreenState,
    private val target: MutableState<*>,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (producer as ProduceStateScope<Any?>).value = value
        (target as MutableState<Any?>).value = value
    }
}
