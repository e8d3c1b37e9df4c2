// Stand-in for the card payment SDK's form state, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package paymentsheet

import intentutil.PaymentAmount

/** The form's payment, when one is known. */
class FormState(@JvmField val intent: PaymentAmount?)
