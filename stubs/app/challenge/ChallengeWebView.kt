// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.stripe.PaymentWebViewClient uses.
package app.challenge

import android.content.Context
import android.view.View
import android.webkit.WebView

/** The 3-D Secure challenge's web page; [cres] is the challenge result it got, [clickListener] is told of it. */
class ChallengeWebView(context: Context) : WebView(context) {
    @JvmField
    var cres: String? = null

    @JvmField
    var clickListener: View.OnClickListener? = null
}

/** Handles the 3-D Secure challenge's result. */
interface ChallengeHandler
