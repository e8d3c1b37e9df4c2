// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers and paymentform.RevealTask use.
package n1

/** Asks the parents of the element it is attached to to scroll it into view; there is no window here to scroll. */
class c_2 {
    /** Scrolls the element into view; with no window to scroll it returns at once. */
    suspend fun bringIntoView() {}

    /** The last area asked to be brought into view (app.billboard3.ContinuationTask). */
    @JvmField
    var requested: p2.c_2? = null

    /** Brings [rect] into view; Compose scrolls, so it is only kept here. */
    suspend fun a(rect: p2.c_2?) {
        requested = rect
    }
}
