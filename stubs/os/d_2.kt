// Stand-in for a minified collector of the card payment SDK's Compose screens, under the name the app's
// code names (neither is served in this form). Each value it collects becomes the value of [holder].
package os

import kotlinx.coroutines.flow.FlowCollector

class d_2(private val holder: a_2, private val kind: Int) : FlowCollector<Any?>, hu.j_2<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value
    }

    override suspend fun d(value: Any?) = emit(value)
}
