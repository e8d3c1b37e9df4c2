// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.bankaccount

/** Ends the bank account flow with its [result]. */
class FinishFlow(@JvmField val result: java.io.Serializable?)
