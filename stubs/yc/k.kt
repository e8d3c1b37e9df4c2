// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package yc

/** An encoded payload: its [encoding] and [bytes]. */
class k(@JvmField val encoding: vc.c_2?, @JvmField val bytes: ByteArray)
