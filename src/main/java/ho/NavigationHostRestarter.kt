/*
 * Holds every argument of one NavigationHost call and repeats that call each time it is invoked
 * with a composer. The navigator, callbacks, screen state and bottom-sheet check stay the same on
 * every call, and only the composer is new.
 */
package ho

import app.signup.ui.UiHelpers

/** Composes the Link nav host again with the arguments it was first given. */
class NavigationHostRestarter(
    private val navigator: s6.c0_2,
    private val paymentSheetExitListener: () -> Any?,
    private val onDisputeListener: () -> Any?,
    private val clearErrorMessages: (Any?) -> Any?,
    private val dismissWithResult: (Any?) -> Any?,
    private val onAuthTriggered: (Any?) -> Any?,
    private val goBack: (Any?) -> Any?,
    private val toggleEditing: (Any?) -> Any?,
    private val handleBackPressed: () -> Any?,
    private val currentScreenState: vn.f1_2,
    private val shouldUseBottomSheet: () -> Any?,
    private val changed: Int
) : (x1.o_2, Int) -> Unit {
    /**
     * The second Int is not read, so any value gives the same call.
     */
    override fun invoke(composer: x1.o_2, ignored: Int) {
        // changed or 1 sets the lowest bit and keeps the rest: a stored 4 is passed as 5, and a
        // stored 5 stays 5.
        UiHelpers.NavigationHost(
            navigator, paymentSheetExitListener, onDisputeListener, clearErrorMessages, dismissWithResult, onAuthTriggered,
            goBack, toggleEditing, handleBackPressed, currentScreenState, shouldUseBottomSheet, composer, changed or 1
        )
    }
}
