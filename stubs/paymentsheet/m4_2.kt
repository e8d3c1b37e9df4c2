// Stand-in for a minified class of the card payment SDK (its saved payment method editor), under the name
// the app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package paymentsheet

/** What the editor is busy with. */
enum class m4_2 { Idle, Removing, Updating }
