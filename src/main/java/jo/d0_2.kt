package jo

import app.signup.ui.UiHelpers

/** Composes a Link image again with the arguments it was first given: kind 0 the logo, kind 5 the check mark. */
class d0_2(private val modifier: j2.p_2, private val changed: Int, private val kind: Int) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        if (kind == 0) {
            UiHelpers.LinkLogo(modifier, composer, changed or 1)
        } else {
            UiHelpers.StripeCheckmark(modifier, composer, changed or 1)
        }
    }
}
