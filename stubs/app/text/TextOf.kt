// Stand-in for the card payment SDK's text helper, under the name the app's code names (the payment
// processor's SDK is not rebuilt): text given as it is, for app.dispatch2.FunctionReferenceAdapter kind 9.
package app.text

fun textOf(value: String): CharSequence = value
