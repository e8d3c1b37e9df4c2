// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package jo

/**
 * The sign-up form's controller: [Y] holds the status shown while no email is typed, [X] how long
 * typing must pause (ms) before the email is checked.
 */
class i_2(@JvmField val Y: Config, @JvmField val X: Long) {
    /** [k] is the status shown while no email is typed; [d] the fields the form asks for (for app.signup.ui.UiHelpers). */
    class Config(@JvmField val k: Any?) {
        @JvmField
        var d: List<f0_2> = emptyList()
    }

    /**
     * For app.signup.ui.UiHelpers: [q0] the view state, [B0] the error message, [w0] the section's controller,
     * [t0], [u0] and [v0] the email, phone and name fields' controllers (the SDK's form is not rebuilt; its
     * owner sets them).
     */
    @JvmField
    val q0 = kotlinx.coroutines.flow.MutableStateFlow(l_2(no.h_2.VerifyingEmail, emptyList()))

    @JvmField
    val B0 = kotlinx.coroutines.flow.MutableStateFlow<wm.c_2?>(null)

    @JvmField
    val w0 = s1.m_2()

    lateinit var t0: es.i4_2
    lateinit var u0: es.s2_2
    lateinit var v0: es.i4_2

    companion object {
        /** Starts checking [email]; the payment SDK's account lookup is not rebuilt, so nothing is looked up. */
        @JvmStatic
        fun h(controller: i_2, email: String) {
        }
    }
}
