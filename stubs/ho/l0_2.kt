// Stand-in for a minified class of the payment processor's SDK (its Link screens and forms), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package ho

object l0_2 {
    /** The nav host showing [startRoute] first; there is no window here to show it in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(navigator: s6.c0_2, startRoute: String, route: String?, builder: (Any?) -> Any?, composer: x1.o_2, changed: Int) {
    }
}
