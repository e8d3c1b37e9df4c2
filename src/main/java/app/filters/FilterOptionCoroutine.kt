package app.filters

import kotlin.coroutines.Continuation

/** Pairs the two latest values of [target]'s states; kind 1 is the only one the app uses. */
class FilterOptionCoroutine(
    val target: Any,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = first to second
}
