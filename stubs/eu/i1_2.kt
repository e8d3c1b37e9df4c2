// Stand-in: a kotlinx.coroutines job under the short name that the minified code names (eu.i1_2);
// k cancels it with the given cause, handing on to the served Job.
package eu

import kotlinx.coroutines.Job

class i1_2(@JvmField val job: Job) {
    fun k(cause: Throwable?) {
        job.cancel(cause?.let { it as? kotlinx.coroutines.CancellationException ?: kotlinx.coroutines.CancellationException(it.message, it) })
    }
}
