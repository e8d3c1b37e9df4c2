// Stand-in for the card payment SDK's form field value, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only the member app.payment3.FunctionDispatcher reads.
package app.formfields

/** A form field's entered [value]. */
class FieldValue(@JvmField val value: String?)
