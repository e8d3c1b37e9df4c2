// Stand-in for a class of the card payment SDK (Link / 3-D Secure checkout), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members that
// app.billboard4.BillboardPresenter uses and does no payment work.
package app.launch

/** How a screen is started: here only the intent that it is started for. */
class LaunchOptions(val intent: Any?) {
    companion object {
        @JvmStatic
        fun forIntent(intent: Any?) = LaunchOptions(intent)
    }
}
