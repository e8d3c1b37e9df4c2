// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (the recomposer), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package x1

import kotlinx.coroutines.Job

/** Runs compositions again when their state changes; here it only keeps who runs it and what it knows. */
class q1_2 {
    /** The recomposer's info, as listed among the running ones. */
    @JvmField
    val w = Any()

    /** The lock of its state. */
    @JvmField
    val b = Any()

    /** The job that runs it, or null. */
    @JvmField
    var c: Job? = null

    /** Whether it has shut down. */
    @JvmField
    var closed = false

    /** The compositions it knows. */
    @JvmField
    val known = ArrayList<v_2>()

    /** Ends a run: no job, no known compositions left to run. */
    fun y() {
        if (c == null) closed = true
    }

    /** An atomic reference to the set of running recomposers' infos. */
    class Running(initial: Any?) {
        private val ref = java.util.concurrent.atomic.AtomicReference(initial)

        val value: Any?
            get() = ref.get()

        /** Swaps [expect] for [update]; false when another swap came first. */
        fun i(expect: Any?, update: Any?): Boolean = ref.compareAndSet(expect, update)
    }

    companion object {
        /** The infos of all running recomposers. */
        @JvmField
        val x = Running(d2.b_2.EMPTY)

        /** Records [job] as the one running [recomposer]; a second run at once is an error. */
        @JvmStatic
        fun v(recomposer: q1_2, job: Job) {
            synchronized(recomposer.b) {
                if (recomposer.c != null) throw IllegalStateException("Recomposer is already running")
                if (recomposer.closed) throw IllegalStateException("Recomposer shut down")
                recomposer.c = job
            }
        }

        /** The compositions [recomposer] knows. */
        @JvmStatic
        fun u(recomposer: q1_2): List<Any?> = synchronized(recomposer.b) { ArrayList<Any?>(recomposer.known) }
    }
}
