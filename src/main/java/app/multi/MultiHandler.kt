// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.multi

/** A level of the chosen account details; each level names the selection it stands for. */
abstract class MultiHandler {
    abstract fun toSelection(): String
}
