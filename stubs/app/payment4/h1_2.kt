// Stand-in for a minified class of the card payment SDK (its billing details form), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only the members
// app.core.ComponentHolder uses and does no payment work.
package app.payment4

/** How much of the billing address the form collects. */
enum class h1_2 { Automatic, Never, Full }
