// Stand-in for the card payment SDK's processing state, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package selection

/** The sheet is confirming a payment. */
object Processing
