// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.payment4

/** Whether the form of a payment method has all it needs. */
enum class FormState {
    INCOMPLETE,
    COMPLETED
}
