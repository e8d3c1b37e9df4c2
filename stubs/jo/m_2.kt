// Stand-in for a minified class of the payment processor's SDK (its Link sign-up form), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on
// the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package jo

/** The sign-up form's blocks: kind 2 gives the "all fields shown" state, at first false. */
class m_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any = x1.w0_2<Any?>(false)
}
