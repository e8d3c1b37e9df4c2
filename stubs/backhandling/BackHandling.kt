// Stand-in for the UI toolkit's predictive back handling (minified in the code), under the names the
// app's code names (the toolkit is a renderer and is not rebuilt): a plain local copy of what
// app.coroutine.SuspendTask2 uses.
package backhandling

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** A back gesture in progress; [isPredictive] is false for a plain back press. */
class BackCallbackState(val isPredictive: Boolean)

/** Marks that the progress flow was collected to its end. */
class CompletionMarker(
    private val collected: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        collected.element = true
    }
}
