package alignment

import kotlin.coroutines.Continuation

/** Stores each combined value as [target]'s state; kind 0 is the only one the app uses. */
class FormatUpdateAction(
    val target: Any,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        (target as FormatViewModel).state.value = value
    }
}
