// Stand-in for a minified class of the Compose runtime, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.signup.ui.UiHelpers and
// app.billboard3.ContinuationTask (b: a recomposer stops running) use.
package x1

/** The policies that decide when a state's new value counts as a change ([d]: when it is not equal to the old one). */
object s0_2 {
    @JvmField
    val d: (Any?, Any?) -> Boolean = { old, new -> old != new }

    /** Takes a recomposer's [info] off the running ones. */
    @JvmStatic
    fun b(info: Any?) {
        while (true) {
            val current = q1_2.x.value as d2.b_2
            val updated = current.minus(info)
            if (current === updated || q1_2.x.i(current, updated)) return
        }
    }
}
