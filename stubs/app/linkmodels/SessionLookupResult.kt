// Stand-in for a class of the card payment SDK (Link / 3-D Secure checkout), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members that
// app.billboard4.BillboardPresenter uses and does no payment work.
package app.linkmodels

import app.model.ParsedModel

/** The answer to a Link account lookup. */
class SessionLookupResult(
    val exists: Boolean,
    val session: Any?,
    val errorMessage: String?,
    val publishableKey: String?,
    val paymentDetails: SavedPaymentSummary?,
    val consentScreen: ConsentScreen?,
    val suggestedEmail: String?,
) : ParsedModel
