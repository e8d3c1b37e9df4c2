// Stand-in for a class of the social sign-in SDK's web dialog, under the name the app's code names (a
// sign-in service is not rebuilt). Only what app.stripe.PaymentWebViewClient uses.
package app.webdialog

object TextChecks {
    /** Whether [text] is null or has no characters. */
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()
}
