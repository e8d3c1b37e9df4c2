// Stand-in for a minified class of the payment processor's SDK (its shared session), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the members
// app.signup.ui.UiHelpers uses.
package xi

/** The shared session's repository: [i] tells whether a session is open, [b] refreshes it. */
class x0_2 {
    @JvmField
    var i = false

    /** Refreshes the open session; the SDK's session service is not rebuilt, so there is nothing to refresh. */
    fun b() {
    }
}
