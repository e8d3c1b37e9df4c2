// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.stripe.PaymentWebViewClient uses.
package app.handlers

import android.view.View
import app.challenge.ChallengeHandler

/** The challenge's handler that holds its web [view]. */
class ChallengeWebViewHolder(@JvmField val view: View) : ChallengeHandler
