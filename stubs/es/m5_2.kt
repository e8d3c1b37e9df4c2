// Stand-in for a minified class of the payment processor's SDK (its Link sign-up form), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on
// the class path). It holds only the members app.signup.ui.UiHelpers uses and does no payment work.
package es

object m5_2 {
    /** The text field that [controller] drives; there is no window here to draw it in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(
        controller: i4_2, enabled: Boolean, imeAction: Int, modifier: ui.ModifierChain, onTextStateChanged: Any?, nextFocusDirection: Int,
        previousFocusDirection: Int, trailing: Any?, showOptionalLabel: Boolean, shouldAnnounceFieldValue: Boolean, composer: x1.o_2,
        changed: Int, defaults: Int
    ) {
    }
}
