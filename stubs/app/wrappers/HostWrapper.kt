// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.DispatchLambda uses and
// does no payment work.
package app.wrappers

import androidx.activity.result.ActivityResultLauncher
import app.host.ScreenHost

/** Starts the authentication screen through a result launcher or, without one, through its host. */
class HostWrapper private constructor(val launcher: ActivityResultLauncher<*>?, val host: ScreenHost?) {
    constructor(launcher: ActivityResultLauncher<*>) : this(launcher, null)
    constructor(host: ScreenHost) : this(null, host)
}
