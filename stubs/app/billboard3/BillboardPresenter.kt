// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.billboard3

import app.payments.ChallengeRequest

/** The challenge to show ([request]); the screen that runs it reaches no 3-D Secure server. */
class BillboardPresenter(@JvmField val request: ChallengeRequest)
