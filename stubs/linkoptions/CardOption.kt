// Stand-in for the card payment SDK's Link wallet settings, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package linkoptions

/** Pay with a card. */
class CardOption private constructor() {
    companion object {
        @JvmField
        val DEFAULT = CardOption()
    }
}
