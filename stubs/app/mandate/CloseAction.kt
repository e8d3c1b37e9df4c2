// Stand-in for the card payment SDK's mandate screen action, under the name the app's code names
// (the payment processor's SDK is not rebuilt): the user closed the mandate confirmation.
package app.mandate

object CloseAction
