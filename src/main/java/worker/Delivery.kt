package worker

import kotlin.coroutines.Continuation

/**
 * A payload waiting to be handed to the callback that waits for it.
 */
class Delivery(@JvmField val callback: Continuation<Any?>, @JvmField val payload: Any?)
