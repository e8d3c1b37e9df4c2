// Stand-in for a class of the card payment SDK (Link / 3-D Secure checkout), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members that
// app.billboard4.BillboardPresenter uses and does no payment work.
package app.linkmodels

/** What a Link account shows of its saved payment details. */
class SavedPaymentSummary(val defaultCardBrand: String?, val defaultPaymentType: String?, val last4: String?, val savedCount: Long?)
