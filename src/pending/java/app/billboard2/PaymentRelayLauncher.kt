/*
 * Turns the intent passed to a handler into a relay request and starts it through a starter built
 * for the given context. A PaymentIntent becomes a PaymentRelayRedirect and a SetupIntent becomes
 * a PaymentRelayAuth, and both carry the state's return URL.
 */
package app.billboard2

internal class PaymentRelayLauncher(
    private val paymentRelayStarterFactory: (ActionContext) -> EditorActionListener,
) : SuspendingActionHandler() {

    override suspend fun handleAction(
        launcher: ActionContext,
        arg: Any?,
        paymentElementState: PaymentElementState,
    ) {
        // The cast throws for a null arg or for any arg that is not a StripeModel.
        val relay = when (val nextAction = arg as StripeModel) {
            is PaymentIntent -> {
                PaymentRelayRedirect(
                    paymentIntent = nextAction,
                    analyticValue = paymentElementState.returnUrl,
                )
            }

            is SetupIntent -> {
                PaymentRelayAuth(
                    analyticValue = paymentElementState.returnUrl,
                    setupIntent = nextAction,
                )
            }
        }
        paymentRelayStarterFactory(launcher).start(relay)
    }
}
