// Stand-in for the minified name of androidx.lifecycle's dispatch queue (internal to the served
// lifecycle runtime, not callable in this form): the runnables waiting in [d], run in order by a().
package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

class m_2 {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()

    private var draining = false

    /** Runs the queued runnables in order; a runnable queued while draining runs in the same pass. */
    fun a() {
        if (draining) return
        try {
            draining = true
            while (true) {
                val next = d.poll() ?: break
                next.run()
            }
        } finally {
            draining = false
        }
    }
}
