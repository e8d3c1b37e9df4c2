// Stand-in for the card payment SDK's Link payment selection, under the name the app's code names
// (the payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 19
// builds it from the details a Link event collected.
package app.wallet

/** A payment chosen through Link: its [details] and the [extras] that go with them. */
class LinkPaymentSelection(@JvmField val details: Any?, @JvmField val extras: Any?)
