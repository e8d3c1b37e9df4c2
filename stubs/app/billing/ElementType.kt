// Stand-in for the card payment SDK's button state, under the name the app's code names (the payment
// processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 26 sets it.
package app.billing

/** Whether the card form's button can be pressed. */
enum class ElementType { Enabled, Disabled }
