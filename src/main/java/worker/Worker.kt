package worker

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds queued work; process runs it all, in the order it was queued, until the queue is empty.
 */
class Worker {
    @JvmField
    val queue = ConcurrentLinkedQueue<Runnable>()

    companion object {
        @JvmStatic
        fun process(worker: Worker) {
            while (true) {
                val work = worker.queue.poll() ?: break
                work.run()
            }
        }
    }
}
