// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.DispatchLambda uses and
// does no payment work.
package app.billboard3

import androidx.activity.result.ActivityResultLauncher

/** An authenticator; [launcher] is set once its result launcher has been registered. */
class BillboardLauncher {
    var launcher: ActivityResultLauncher<*>? = null
}
