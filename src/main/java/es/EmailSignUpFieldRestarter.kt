package es

import app.signup.ui.UiHelpers

/** Composes the sign-up email field again with the arguments it was first given. */
class EmailSignUpFieldRestarter(
    private val disabled: Boolean,
    private val emailController: i4_2,
    private val signUpState: no.h_2,
    private val autofillNode: Int,
    private val modifier: o2.t_2,
    private val trailing: ((Any?, Any?) -> Any?)?,
    private val changed: Int,
    private val defaults: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        UiHelpers.EmailSignUpField(disabled, emailController, signUpState, autofillNode, modifier, trailing, composer, changed or 1, defaults)
    }
}
