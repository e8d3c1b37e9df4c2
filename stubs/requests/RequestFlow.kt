// Stand-in for the card payment SDK's request loader and the flow it hands results through (minified
// in the code), under the names the app's code names (the payment processor's SDK is not rebuilt).
// Each state the loader reaches is handed to it with the fragment manager, tag and name of the screen
// that asked; no payment screen is shown.
package requests

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class RequestHandler {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The result for one state: the state itself, as no screen is started. */
    open suspend fun handle(value: Any?, fragmentManager: FragmentManager, tag: String, name: String): Any? = value
}

class RequestFlow(
    private val state: StateFlow<Any?>,
    private val handler: RequestHandler,
    private val fragmentManager: FragmentManager,
    private val tag: String,
    private val name: String,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        state.collect { collector.emit(handler.handle(it, fragmentManager, tag, name)) }
    }
}
