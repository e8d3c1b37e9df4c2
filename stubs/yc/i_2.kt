// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package yc

/** Where events go: the backend [name], at [priority]; [b] is the same place at another priority. */
class i_2(@JvmField val name: String, @JvmField val priority: Any?) {
    fun b(priority: Any?): i_2 = i_2(name, priority)
}
