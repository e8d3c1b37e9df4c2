// Stand-in for a state of the card payment SDK's sheet, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): whether the options are enabled.
package paymentsheet

import kotlinx.coroutines.flow.MutableStateFlow

class PaymentOptionsState {
    @JvmField
    val enabledFlow = MutableStateFlow(true)
}
