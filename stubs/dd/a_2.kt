// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package dd

import java.util.concurrent.Executor

/** The default scheduler of events: [b] runs its work. */
class a_2(
    @JvmField val b: Executor,
    @JvmField val backends: zc.d_2,
    @JvmField val workScheduler: app.dispatch.z_2,
    @JvmField val store: fd.d_2,
    @JvmField val guard: gd.c_2
)
