// Stand-in for a minified class of the payment processor's SDK (its Link screens and forms), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package ho

/** The Link scaffold's content, made from the sheet's callbacks; the SDK's scaffold is not rebuilt, so it composes nothing. */
class i_2(vararg captured: Any?) : (x1.o_2, Int) -> Unit {
    @JvmField
    val captured: Array<out Any?> = captured

    override fun invoke(composer: x1.o_2, changed: Int) {
    }
}
