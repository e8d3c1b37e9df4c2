// Stand-in for a minified class of Jetpack Navigation for Compose (NavHostController), under the name the
// app's code names (navigation-compose is not on the class path; Compose is a renderer). It holds only the
// members app.signup.ui.UiHelpers and app.billboard3.ContinuationTask use.
package s6

/** Navigates between a nav host's screens. */
class c0_2 {
    /** One back stack entry: its route is [X]. */
    class Entry(@JvmField val X: String?)

    /** How a navigation treats the back stack: pop entries above [popUpTo] (and it too when [inclusive]), and don't repeat the top. */
    class Options {
        @JvmField
        var popUpTo: String? = null

        @JvmField
        var inclusive: Boolean = false

        @JvmField
        var launchSingleTop: Boolean = false
    }

    private val backStack = ArrayList<Entry>()

    /** The entry shown now, or null when the back stack is empty. */
    fun f(): Entry? = backStack.lastOrNull()

    /** Goes back one entry; false when there is nothing to go back to. */
    fun n(): Boolean {
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.size - 1)
        return true
    }

    companion object {
        /** Navigates [controller] to [route] under [options] (mask: defaults). */
        @JvmStatic
        fun m(controller: c0_2, route: String, options: Any?, mask: Int) {
            val stack = controller.backStack
            val opts = options as? Options
            val popUpTo = opts?.popUpTo
            if (popUpTo != null) {
                val index = stack.indexOfLast { it.X == popUpTo }
                if (index >= 0) {
                    val keep = if (opts.inclusive) index else index + 1
                    while (stack.size > keep) stack.removeAt(stack.size - 1)
                }
            }
            if (opts != null && opts.launchSingleTop && stack.lastOrNull()?.X == route) return
            stack.add(Entry(route))
        }
    }
}
