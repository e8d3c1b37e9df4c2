// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.DispatchLambda uses and
// does no payment work.
package app.forms

/** A form field's text with whether it is complete and valid. */
data class ValidatedValue(val value: String?, val isComplete: Boolean)
