// Stand-in for coroutines' read-only state flow view (asStateFlow) under the name app.payment3's code
// uses: it shows a mutable state flow's value and updates as a FlowSource and hands on to it.
package flows

import kotlinx.coroutines.flow.StateFlow

class FlowOwner(private val flow: StateFlow<Any?>) : FlowSource<Any?>, StateFlow<Any?> by flow
