// Stand-in for a context helper class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package contexthelpers

import android.content.Context

/** Holds the application context. */
class ContextHelper(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
