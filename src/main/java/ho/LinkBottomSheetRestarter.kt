/*
 * Stores the fifteen arguments of one UiHelpers.LinkBottomSheet call, from the modifier and sheet
 * states to the navigation and dismiss callbacks, and passes them back in the same order with the
 * composer each time it is invoked.
 */
package ho

import app.signup.ui.UiHelpers

/** Composes the Link bottom sheet again with the arguments it was first given. */
class LinkBottomSheetRestarter(
    private val modifier: j2.p_2,
    private val bottomSheetState: s6.c0_2,
    private val appBarState: l_2,
    private val sheetState: st.e_2<*, *, *, *>,
    private val showBottomSheetContent: (Any?) -> Any?,
    private val hideBottomSheetContent: (Any?) -> Any?,
    private val handleViewAction: (Any?) -> Any?,
    private val navigate: (Any?, Any?) -> Any?,
    private val dismissWithResult: (Any?) -> Any?,
    private val getLinkAccount: () -> Any?,
    private val onBackPressed: () -> Any?,
    private val moveToWeb: (Any?) -> Any?,
    private val goBack: () -> Any?,
    private val changeEmail: () -> Any?,
    private val initialDestination: vn.f1_2,
    private val changed: Int
) : (x1.o_2, Int) -> Unit {
    /**
     * The Int argument is unused; only the composer reaches the call.
     */
    override fun invoke(composer: x1.o_2, ignored: Int) {
        // changed goes in with bit 0 set, so 6 becomes 7 and 7 stays 7.
        UiHelpers.LinkBottomSheet(
            modifier, bottomSheetState, appBarState, sheetState, showBottomSheetContent, hideBottomSheetContent,
            handleViewAction, navigate, dismissWithResult, getLinkAccount, onBackPressed, moveToWeb, goBack, changeEmail,
            initialDestination, composer, changed or 1
        )
    }
}
