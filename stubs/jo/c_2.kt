// Stand-in for a minified class of the payment processor's SDK (its Link screens' semantics blocks), under
// the name the app's code names (the SDK is not rebuilt; Compose is a renderer and not on the class path,
// and nothing here reads semantics). It holds only the members app.signup.ui.UiHelpers uses.
package jo

/** The semantics block of a Link view: kind 2 the logo's, kind 3 the email progress indicator's; it sets nothing here. */
class c_2(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(properties: Any?) {
    }
}
