// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer and
// app.billboard3.ContinuationTask (a seekable transition's state: current and target, progress, the
// running animation) use.
package f1

/** A navigator of a back stack drawn by Compose. */
open class y0_2 {
    /** Pops the back stack down to [entry]; Compose draws and keeps the stack, so there is nothing to pop here. */
    fun U(saveState: Any?, entry: s6.k) {
    }

    /** The state shown now. */
    @JvmField
    val c = x1.w0_2<Any?>(null)

    /** The state the transition is going to. */
    @JvmField
    val d = x1.w0_2<Any?>(null)

    /** The target read under the lock [r0]. */
    @JvmField
    var e: Any? = null

    /** The start of the running animation's frames, Long.MIN_VALUE while unset. */
    @JvmField
    var t0: Long = Long.MIN_VALUE

    /** Total duration of the transition in nanoseconds. */
    @JvmField
    var X: Long = 0L

    /** Progress of the transition from 0 to 1. */
    @JvmField
    val Z = Progress()

    /** The animation running towards the target, if any. */
    @JvmField
    var v0: q0_2? = null

    /** The lock that guards [e]. */
    @JvmField
    val r0 = Lock()

    /** Called with each frame's time while the animation runs. */
    @JvmField
    val w0: (Long) -> Any? = { frameTime -> if (t0 == Long.MIN_VALUE) t0 = frameTime; Unit }

    /** Sets the progress. */
    fun W(fraction: Float) {
        Z.value = fraction
    }

    /** Makes [state] the initial state. */
    fun H(state: Any?) {
        e = state
    }

    /** Resumes the frames. */
    fun S() {
        t0 = Long.MIN_VALUE
    }

    class Progress {
        @JvmField
        var value: Float = 0f

        fun t(): Float = value
    }

    class Lock {
        private val lock = java.util.concurrent.locks.ReentrantLock()

        fun d() = lock.lock()

        fun f(owner: Any?) = lock.unlock()
    }

    companion object {
        /** The zero velocity. */
        @JvmField
        val A0 = m_2(0f)

        /** The velocity a new animation starts from. */
        @JvmField
        val z0 = m_2(0f)

        /** Ends the running animation. */
        @JvmStatic
        fun N(state: y0_2) {
            state.v0 = null
        }

        /** Marks the frames as ended. */
        @JvmStatic
        fun R(state: y0_2) {
            state.t0 = Long.MIN_VALUE
        }

        /** Moves the shown state on to the target. */
        @JvmStatic
        fun P(state: y0_2) {
            state.c.value = state.d.value
        }

        /** Moves the target on to the initial state. */
        @JvmStatic
        fun Q(state: y0_2) {
            state.d.value = state.e
        }
    }
}
