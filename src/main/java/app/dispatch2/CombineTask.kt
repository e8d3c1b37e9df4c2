package app.dispatch2

import kotlin.coroutines.Continuation

/**
 * Combines two flows' latest values (kind 3): true only while both are true, e.g. the coupon list
 * at its top and the app bar fully expanded, when pull to refresh may start.
 */
class CombineTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = (first as Boolean) && (second as Boolean)
}
