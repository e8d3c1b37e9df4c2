// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.connections

/** What the connections sheet needs to open: the session secret, API key and account. */
data class ConnectionsConfig(val secret: String, val apiKey: String, val accountId: String?)
