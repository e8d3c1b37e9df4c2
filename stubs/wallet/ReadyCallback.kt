// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package wallet

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

/** The binder the wallet service answers an is-ready call through; [source] gets the answer. */
class ReadyCallback(@JvmField val source: TaskCompletionSource<Any?>, @JvmField val kind: Int) : Binder()
