// Stand-in for the card payment SDK's payment or setup intent, under the name the app's code names
// (the payment processor's SDK is not rebuilt). The app's code only hands it on.
package models

/** A payment or setup intent that a confirmation is about. */
interface IntentModel {
    /** Whether the intent waits for a next action (such as authentication) before it settles. */
    fun requiresAction(): Boolean = false
}
