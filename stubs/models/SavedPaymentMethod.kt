// Stand-in for the card payment SDK's saved payment method, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package models

/** A payment method saved for a customer. */
class SavedPaymentMethod(@JvmField val id: String?)
