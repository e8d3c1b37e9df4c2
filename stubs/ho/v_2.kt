// Stand-in for a minified class of the payment processor's SDK (its Link screens and forms), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package ho

/** Builds the Link nav graph from the screens' callbacks; the SDK's screens are not rebuilt, so it adds none. */
class v_2(vararg callbacks: Any?) : (Any?) -> Any? {
    @JvmField
    val callbacks: Array<out Any?> = callbacks

    override fun invoke(builder: Any?): Any? = Unit
}
