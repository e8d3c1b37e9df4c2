// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package l1

/** Measures a lazy row; there is no layout here, so it measures nothing. */
class l_2(
    @JvmField val state: u_2,
    @JvmField val contentPadding: k1.r0,
    @JvmField val itemProvider: Any?,
    @JvmField val horizontalArrangement: k1.e_2,
    @JvmField val notInLookahead: Boolean,
    @JvmField val coroutineScope: Any?,
    @JvmField val graphicsContext: Any?,
    @JvmField val verticalAlignment: j2.g_2
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, constraints: Any?): Any? = null
}
