// Stand-in for the card payment SDK's screen navigator, under the names the app's code names (the
// payment processor's SDK is not rebuilt): it keeps the stack of screens the sheet shows.
package navigation

/** The sheet's screens, the shown one last. */
class Navigator {
    val screens = ArrayList<Any?>()

    fun navigateTo(screen: Any?) {
        screens.add(screen)
    }

    fun pop(): Boolean {
        if (screens.isEmpty()) return false
        screens.removeAt(screens.size - 1)
        return true
    }
}
