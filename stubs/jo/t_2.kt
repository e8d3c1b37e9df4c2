// Stand-in for a minified class of the payment processor's SDK (its Link sign-up form), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on
// the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package jo

object t_2 {
    /** The sign-up form's fields; there is no window here to draw them in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        errorId: Int?, emailController: es.i4_2, phoneNumberController: es.s2_2, nameController: es.i4_2, signUpState: no.h_2,
        enabled: Boolean, phoneFirst: Boolean, requiresNameCollection: Boolean, isDialog: Boolean, errorMessage: String?,
        showAllFields: Boolean, onShowAllFields: () -> Any?, trailing: Any?, emailFocusRequester: o2.t_2, phoneFocusRequester: o2.t_2,
        nameFocusRequester: o2.t_2, composer: x1.o_2, changed: Int, changed1: Int, defaults: Int
    ) {
    }
}
