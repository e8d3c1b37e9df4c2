/*
 * Adapts a source to h1_2: each read of value runs the callback again, and collecting hands the
 * collector to source.h(), then waits for the coroutine's job to stop and throws its cancellation
 * exception.
 */
package app.coroutines2

import kotlinx.coroutines.Job as f1_2
import kotlinx.coroutines.Job as y_2
import hu.h
import hu.h1_2
import hu.i_2
import hu.j_2
import kotlin.coroutines.coroutineContext

class BlockingValue internal constructor(private val source: i_2<Any?>, private val callback: () -> Any?) : h1_2<Any?> {

	override val value: Any?
		get() = callback.invoke()

	@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
	override suspend fun a(collector: j_2<Any?>) {
		val job = coroutineContext[y_2] as f1_2?
		source.h().a(collector)
		while (job == null || job.isActive) {
			// Spins until the job is no longer active.
		}
		throw job.getCancellationException()
	}
}
