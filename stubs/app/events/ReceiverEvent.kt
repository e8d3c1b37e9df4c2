// Stand-in for the card payment SDK's screen event, under the name the app's code names (the payment
// processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kinds 24 and 25 hand it on.
package app.events

/** Something the user did on a payment screen. */
interface ReceiverEvent
