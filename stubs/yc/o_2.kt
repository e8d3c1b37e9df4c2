// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package yc

/** The transport's runtime: [a] the wall clock, [b] the uptime clock, [c] its scheduler. */
class o_2(@JvmField val a: Clock, @JvmField val b: Clock, @JvmField val c: Any) {
    /** A clock: [c] gives its time in milliseconds. */
    fun interface Clock {
        fun c(): Long
    }
}
