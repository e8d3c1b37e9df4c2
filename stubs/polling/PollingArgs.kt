// Stand-in for the card payment SDK's polling screen arguments, under the name the app's code names
// (the payment processor's SDK is not rebuilt).
package polling

class PollingArgs(val clientSecret: String?, val accountId: String?)
