// Stand-in for the card payment SDK's confirmation action factory, under the name the minified code
// imports (the payment processor's SDK is not rebuilt; the SDK hands an implementation in).
package actions

import paymentmodels.ConfirmDetails

interface ConfirmActionFactory {
    fun createPaymentAction(
        clientSecret: String, paymentMethodType: String, options: Any?, shipping: Any?, setupFutureUsage: Any?,
        details: ConfirmDetails, metadata: Any?,
    ): Any?

    fun createSetupAction(method: Any?, params: Any?, extra: Any?, metadata: Any?): Any?
}
