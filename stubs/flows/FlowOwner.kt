// Stand-in for coroutines' read-only state flow view (asStateFlow) under the name app.payment3's code
// uses: it shows a mutable state flow's value and updates as a FlowSource and hands on to it. It is
// also the state flow under the minified short name hu.h1_2 (com.bumptech.glide.f_2.E's users).
package flows

import kotlinx.coroutines.flow.StateFlow

class FlowOwner(private val flow: StateFlow<Any?>) : FlowSource<Any?>, StateFlow<Any?> by flow, hu.h1_2<Any?> {
    override val value: Any?
        get() = flow.value

    override suspend fun a(collector: hu.j_2<Any?>) {
        flow.collect { collector.d(it) }
    }
}
