// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package br

/**
 * The semantics block of the Google Pay button: a click that runs [onPressed] ([kind] is the case number
 * of the minified class). Nothing reads semantics here, so the block sets nothing.
 */
class t1_2(@JvmField val onPressed: () -> Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
    }
}
