// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not served and is not rebuilt). Only what app.checkout.SuspendBranchFunction uses.
package com.stripe.android.model

/** A payment or setup intent. */
interface StripeIntent {
    /** Where an intent stands, in the order the SDK declares them. */
    enum class Status {
        Canceled,
        Processing,
        RequiresAction,
        RequiresConfirmation,
        RequiresPaymentMethod,
        Succeeded,
        RequiresCapture,
    }
}
