// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not served and is not rebuilt). Only what app.checkout.SuspendBranchFunction uses.
package app.status

/** What an intent's status means for the screen that waits on it. */
enum class IntentState { Active, Success, Failed }
