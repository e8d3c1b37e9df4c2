// Stand-in for a window-state provider class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package windowstate

/** The provider used on API 34 and later. */
class ModernProvider private constructor() {
    companion object {
        @JvmField
        val instance = ModernProvider()
    }
}
