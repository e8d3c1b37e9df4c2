// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.DispatchLambda uses and
// does no payment work.
package app.launch

import androidx.activity.result.ActivityResultLauncher

/** Starts the authentication screen through the launcher it is given. */
class LauncherAdapter {
    var launcher: ActivityResultLauncher<*>? = null
}
