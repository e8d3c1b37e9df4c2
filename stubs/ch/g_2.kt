// Stand-in for a minified class of the payment processor's SDK (its shared session), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the members
// app.signup.ui.UiHelpers uses.
package ch

/** Finds the SDK's dependency-injection entry points ([b]) in the component that [c] gives. */
class g_2 private constructor() {
    private val entryPoints = HashMap<Class<*>, Any>()

    init {
        // The installations entry point (ki.c_2, looked up under ki.d_2) is the one component kept.
        entryPoints[ki.d_2::class.java] = ki.c_2()
    }

    /** The entry point of type [type]; none is registered while the SDK's component is not built. */
    fun b(type: Class<*>): Any =
        entryPoints[type] ?: throw IllegalStateException("No component provides " + type.name)

    companion object {
        private val locator = g_2()

        /** The process's locator. */
        @JvmStatic
        fun c(): g_2 = locator
    }
}
