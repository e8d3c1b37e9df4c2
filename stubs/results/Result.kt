// Stand-in for the card scanner's result of the card payment SDK, under the name the app's code names
// (the payment processor's SDK is not rebuilt).
package results

open class Result
