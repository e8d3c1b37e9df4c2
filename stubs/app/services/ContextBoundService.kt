// Stand-in for a class of the card payment SDK (Link / 3-D Secure checkout), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members that
// app.billboard4.BillboardPresenter uses and does no payment work.
package app.services

import android.content.Context

/** A service of the SDK bound to a context, with the hint and callback that it was made with. */
class ContextBoundService(val context: Context, val hint: Any?, val callback: Any?, val kind: Int)
