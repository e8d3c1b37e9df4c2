// Stand-in for the card form of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the number, expiry and CVC fields a scanned card fills.
package forms

class MainActivityScreen {
    @JvmField
    val numberField = FormField()

    @JvmField
    val expiryField = FormField()

    @JvmField
    val cvcField = FormField()
}
