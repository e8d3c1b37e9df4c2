/*
 * Chooses which profile tutorial to queue and moves on to the NipGenerationFragment screen. The
 * account comes from a FormViewModel scoped to the hosting activity. When an account exists,
 * isLoggedIn picks one of two preference flags, and only if that flag is not already true is a
 * single IE-area Tutorial published. It goes into the activity-scoped CardDetailViewModel card,
 * followed by a call to showTutorialIfNeeded on b. openNextScreen swaps in NipGenerationFragment
 * with a right-to-left transition and adds it to the back stack.
 */
package app.profile

import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import app.billing.replaceFragment
import app.cinema.model.AccountItem
import app.shared.SharedScreen
import app.models.TutorialAreaKind
import app.ui.util.TransitionType
import app.user.PreferencesStore
import app.viewmodel2.CardDetailViewModel
import app.viewmodel2.FormViewModel
import profile.NipGenerationFragment
import profile.ProfileDataFragment
import sa.Tutorial

class ProfilePresenter(fragment: ProfileDataFragment) : ScreenPresenter<ProfileDataFragment>(fragment, 3), SharedScreen {
    /**
     * Being keyed to the activity, this instance is the same one that other fragments of that
     * activity get for FormViewModel.
     */
    val viewModel: FormViewModel = ViewModelProvider(fragment.getBaseActivity())[FormViewModel::class.java];

    val isLoggedIn: Boolean
        get() {
            val account = viewModel.account.value as AccountItem?;
            // A null account gives false, and so does an account whose hasSynopsis returns false.
            return account != null && account.hasSynopsis();
        }

    fun showTutorial() {
        val view = b;

        if (view != null) {
            // With no account value yet, neither branch runs, so the not-logged-in tutorial cannot
            // fire just because the account has not arrived.
            if (viewModel.account.value != null) {
                // A tutorial is shown unless the stored preference marks it as already seen
                if (isLoggedIn && PreferencesStore.preferences?.getBoolean("v5.0-ProfileIELoggedTutorial", false) != true) {
                    val card = ViewModelProvider(view.getBaseActivity())[CardDetailViewModel::class.java].card;
                    // The card is overwritten with a one-element list rather than appended to,
                    // with 40 for both top and bottom.
                    card.value = Tutorial(TutorialAreaKind.IE, view).also {
                        it.top = 40;
                        it.bottom = 40;
                    }.let(::listOf);

                    b?.showTutorialIfNeeded();
                }
                else if (!isLoggedIn && PreferencesStore.preferences?.getBoolean("v5.0-ProfileIEDetailTutorial", false) != true) {
                    val card = ViewModelProvider(view.getBaseActivity())[CardDetailViewModel::class.java].card;
                    card.value = Tutorial(TutorialAreaKind.IE, view).also {
                        it.top = 40;
                        it.bottom = 40;
                    }.let(::listOf);

                    b?.showTutorialIfNeeded();
                }
            }
        }
    }

    fun openNextScreen() {
        val view = b;
        // Because it is added to the back stack, pressing back returns to this profile screen.
        NipGenerationFragment().also { replaceFragment(view?.run { getBaseActivity().supportFragmentManager }, it, transitionType = TransitionType.RIGHT_TO_LEFT, addToBackStack = true) };
    }
}
