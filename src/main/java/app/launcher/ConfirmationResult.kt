// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.launcher

import android.os.Parcelable

/** The outcome of a payment confirmation, handed back to the launcher's caller in a parcel. */
abstract class ConfirmationResult : Parcelable
