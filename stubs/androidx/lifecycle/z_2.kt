// Stand-in for a minified cancellation exception of the lifecycle/coroutines libraries, under the
// name the app's code names (not served in that form): a CancellationException with its message;
// kind tells the throwing site apart.
package androidx.lifecycle

import java.util.concurrent.CancellationException

class z_2(message: String?, @JvmField val kind: Int) : CancellationException(message)
