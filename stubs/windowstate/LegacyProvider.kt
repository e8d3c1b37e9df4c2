// Stand-in for a window-state provider class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package windowstate

/** The provider used before API 34. */
class LegacyProvider private constructor() {
    companion object {
        @JvmField
        val instance = LegacyProvider()
    }
}
