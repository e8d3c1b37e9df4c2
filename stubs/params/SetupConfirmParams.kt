// Stand-in for the card payment SDK's setup intent confirmation parameters, under the name the
// app's code names (the payment processor's SDK is not rebuilt). Only the members the code reads.
package params

/** Confirms a setup intent, with the new payment method's parameters when one is created. */
class SetupConfirmParams(val paymentMethodParams: MethodParams?)
