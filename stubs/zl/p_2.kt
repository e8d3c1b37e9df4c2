// Stand-in for a minified class of the payment processor's SDK (its web challenge screen), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package zl

/**
 * The challenge view's blocks: kind 0 the result handler used when none is given, kind 1 the update of the
 * hosted web view; neither has work to do here.
 */
class p_2(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
