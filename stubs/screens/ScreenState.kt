// Stand-in for a class of the card payment SDK's screens (a screen's state), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package screens

interface ScreenState {
    /** What the screen ends with. */
    fun result(): Any?
}
