package app.dispatch2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

/**
 * Kind 0: pull to refresh on [fragment] is enabled only while the list is at its top and the app
 * bar is fully expanded; ActionDispatcher kind 0 applies each combined value.
 */
class ScrollStateCollector(
    val listAtTop: StateFlow<Boolean>,
    val appBarExpanded: StateFlow<Boolean>,
    val fragment: CouponsFragment,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(listAtTop, appBarExpanded) { atTop, expanded -> atTop && expanded }
            .collect(ActionDispatcher(fragment, 0))
    }
}
