// Stand-in for the card payment SDK's form arguments, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package paymentsheet

import billing.BillingConfiguration
import elements.Identifier

/** What a payment method's form is built from. */
class FormArguments(
    @JvmField val merchantName: String,
    @JvmField val billingConfiguration: BillingConfiguration,
    @JvmField val initialValues: Map<Identifier, String?> = emptyMap(),
    @JvmField val optionEnabled: Boolean = false,
    @JvmField val billingDetails: Any? = null,
    @JvmField val addressConfig: Any? = null
)
