// Stand-in for a minified class of the card payment SDK (its dependency injection), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only what
// app.core.ComponentHolder uses and does no payment work.
package ki

/** The payment SDK's error reporter. */
class d_2
