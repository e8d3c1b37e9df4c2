package continuation

import android.net.Uri
import android.view.InputEvent
import app.coroutine3.MeasurementManagerFutures
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A coroutine body run in a CoroutineScope, chosen by [selector] (the only one the code starts is 6:
 * MeasurementManagerFutures.registerSource hands [receiver], the source and the input event).
 */
@Suppress("UNCHECKED_CAST")
class CoroutineLambda(
    private val receiver: Any?,
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val selector: Int,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    private suspend fun body(): Any? = when (selector) {
        6 -> (receiver as MeasurementManagerFutures).database.registerSource(first as Uri, second as InputEvent?)
        else -> throw IllegalArgumentException("selector $selector")
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val run: suspend () -> Any? = { body() }
        return (run as (Continuation<Any?>) -> Any?)(continuation)
    }
}
