package app.profile

import androidx.fragment.app.m_2
import androidx.lifecycle.ViewModelProvider
import app.billing.navigateTo
import app.cinema.model.AccountItem
import app.contract.PresenterContract
import app.models.DetailTutorialStep
import app.models.LoggedTutorialStep
import app.tutorial.TutorialItem
import app.ui.util.TransitionType
import app.user.PreferencesStore
import app.viewmodel2.CardDetailViewModel
import app.viewmodel2.FormViewModel
import profile.NipGenerationFragment
import profile.ProfileDataFragment

class ProfilePresenter(fragment: ProfileDataFragment) : m_2<ProfileDataFragment>(fragment, 3), PresenterContract {
    /**
     * Scoped to the fragment's activity, so this view model is shared with that activity's other
     * fragments.
     */
    val viewModel: FormViewModel = ViewModelProvider(fragment.baseActivity)[FormViewModel::class.java];

    val isLoggedIn: Boolean
        get() {
            val account = viewModel.account.value as AccountItem?;
            // Logged in needs account data with a synopsis; null account data counts as logged
            // out.
            return account != null && account.hasSynopsis();
        }

    fun showTutorial() {
        val view = b;

        if (view != null) {
            // Without account data, neither tutorial is queued.
            if (viewModel.account.value != null) {
                // A tutorial is shown unless the stored preference marks it as already seen
                if (isLoggedIn && PreferencesStore.preferences?.getBoolean("v5.0-ProfileIELoggedTutorial", false) != true) {
                    // Either branch sets the activity-scoped card to a one-item list, with 40 top
                    // and bottom height.
                    val card = ViewModelProvider(view.baseActivity)[CardDetailViewModel::class.java].card;
                    card.value = TutorialItem(LoggedTutorialStep.IE, view).also {
                        it.topHeight = 40;
                        it.bottomHeight = 40;
                    }.let(::listOf);

                    b?.showTutorialIfNeeded();
                }
                else if (!isLoggedIn && PreferencesStore.preferences?.getBoolean("v5.0-ProfileIEDetailTutorial", false) != true) {
                    val card = ViewModelProvider(view.baseActivity)[CardDetailViewModel::class.java].card;
                    card.value = TutorialItem(DetailTutorialStep.IE, view).also {
                        it.topHeight = 40;
                        it.bottomHeight = 40;
                    }.let(::listOf);

                    b?.showTutorialIfNeeded();
                }
            }
        }
    }

    fun openNextScreen() {
        val view = b;
        // Opens with a right-to-left transition and keeps history; the nav is null when the view
        // is null.
        NipGenerationFragment().also { navigateTo(view?.run { baseActivity.nav }, it, transition = TransitionType.RIGHT_TO_LEFT, historyIn = true) };
    }
}
