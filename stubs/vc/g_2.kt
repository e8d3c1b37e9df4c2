// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package vc

/** Told once an event is scheduled: [error] is null when it was. */
fun interface g_2 {
    fun a(error: Exception?)
}
