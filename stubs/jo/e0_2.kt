// Stand-in for a minified class of the payment processor's SDK (its Link sign-up form), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on
// the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package jo

/** Brings the next empty sign-up field into view and focuses it; there is no window here to hold focus. */
class e0_2(
    private val bringIntoViewRequester: n1.c_2,
    private val emailController: es.i4_2,
    private val phoneFirst: Boolean,
    private val emailFocusRequester: o2.t_2,
    private val phoneFocusRequester: o2.t_2,
    private val nameFocusRequester: o2.t_2,
    private val requiresNameCollection: Boolean,
    private val continuation: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}
