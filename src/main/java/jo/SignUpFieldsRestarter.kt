/*
 * Holds the arguments of one SignUpFields call and repeats that call with the given composer each
 * time it is invoked. Those arguments are the controllers, flags, sign-up state, error message and
 * modifier, and the Int it is invoked with is ignored.
 */
package jo

import app.signup.ui.UiHelpers

/** Composes the sign-up fields again with the arguments they were first given. */
class SignUpFieldsRestarter(
    private val sectionController: s1.m_2,
    private val emailController: es.i4_2,
    private val phoneNumberController: es.s2_2,
    private val nameController: es.i4_2,
    private val phoneFirst: Boolean,
    private val signUpState: no.h_2,
    private val enabled: Boolean,
    private val requiresNameCollection: Boolean,
    private val errorMessage: String?,
    private val modifier: j2.p_2,
    private val changed: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        // The lowest bit of changed is always set here, so a stored 0 reaches SignUpFields as 1.
        UiHelpers.SignUpFields(
            sectionController, emailController, phoneNumberController, nameController, phoneFirst, signUpState, enabled,
            requiresNameCollection, errorMessage, modifier, composer, changed or 1
        )
    }
}
