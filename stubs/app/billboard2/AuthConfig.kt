// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package app.billboard2

/** The sheet's authentication settings; the flag turns the lookup of next-action handlers on. */
class AuthConfig(val lookupNextActionHandlers: Boolean) {
    /** The result launcher of the authentication screen, once one is registered. */
    var launcher: androidx.activity.result.ActivityResultLauncher<*>? = null
}
