// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package vc

/** Turns an event's payload into the bytes sent. */
fun interface e_2 {
    fun apply(value: Any?): Any?
}
