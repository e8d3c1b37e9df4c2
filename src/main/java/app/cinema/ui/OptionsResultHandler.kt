/*
 * Handles the untyped async responses of the profile screen according to actionId. Depending on
 * the id it stores the account in the FormViewModel, reports an error, selects a profile tab or
 * applies procedure options. Cases 0 and 1 write the account even when the cast of presenter.b
 * gives null. All screen work, including the account reset on a 401, is skipped when that cast
 * gives null. presenter.viewModel must be a FormViewModel wherever it is cast, or a
 * ClassCastException follows.
 */
package app.cinema.ui

import app.ui4.ProfileSectionAdapter
import app.models.InputField
import app.models.PreferenceKey
import app.models.HomeSection
import app.screens.ProfileFragment
import app.screens.ScrollToTabRunnable
import app.cinema.model.AccountItem
import app.cinema.model.ProcedureOptionViewModelCreator
import app.user.PreferencesStore
import app.viewmodel2.FormViewModel
import app.viewmodel2.IEActionType
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * actionId fixes the cast: 0 and 1 AccountItem?, 3 HomeSection?, 4 and 6
 * LoopProcedureOptionsResponse, all others TrinumError; a mismatch throws ClassCastException.
 */
class OptionsResultHandler(
    val presenter: BillboardSelectionFragment,
    val actionId: Int,
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (actionId) {
            0 -> {
                // A null response clears the stored account.
                val idPanel = response as AccountItem?
                (presenter.viewModel as FormViewModel).account.value = idPanel
            }

            1 -> {
                val saved = response as AccountItem?
                (presenter.b as ProfileFragment?)?.hideLoading()
                (presenter.viewModel as FormViewModel).account.value = saved
                    // A pending FIELDS_FROM_PUSH_PENDING flag is consumed by any save, whatever
                    // the account is. The phone input then opens only for a non-null, unverified
                    // account, and it can open at most once for that flag.
                    if (PreferencesStore.preferences?.getBoolean(PreferenceKey.FIELDS_FROM_PUSH_PENDING.name, false) == true) {
                        PreferencesStore.preferences?.edit()?.apply {
                            putBoolean(PreferenceKey.FIELDS_FROM_PUSH_PENDING.name, false)
                            // Editor.apply writes the reset asynchronously, so the change may not
                            // be on disk yet when this returns.
                            apply()
                        }
                        if (saved != null && !saved.verified)
                            (presenter.b as ProfileFragment?)?.openInputScreen(InputField.PHONE)
                    }
            }

            // Only this error case treats a 401 in a special way; cases 5 and else only hide the
            // loading and show the error.
            2 -> {
                val error = response as TrinumError
                (presenter.b as ProfileFragment?)?.apply {
                    hideLoading()
                    showActivityError(error)
                    // A 401 also clears the account and opens the login screen, besides showing the
                    // error.
                    if (error.statusCode == 401) {
                        (this@OptionsResultHandler.presenter.viewModel as FormViewModel).account.value = null
                        openSettings()
                    }
                }
            }

            3 -> {
                // A null tab changes nothing. Without a binding, neither the tab list nor the
                // pager moves.
                val tab = response as HomeSection?
                if (tab != null) {
                    (presenter.b as ProfileFragment?)?.apply {
                        binding?.let { viewBinding ->
                            val tabs = viewBinding.recyclerProfileSections
                            (tabs.adapter as? ProfileSectionAdapter)?.apply {
                                // Highlight index and pager page both use the enum ordinal, so tab
                                // and page order must follow HomeSection declaration order.
                                selectedIndex = tab.ordinal
                                // The whole list is redrawn, so both the old and the new
                                // highlighted tab update.
                                notifyDataSetChanged()
                            }
                            // Posting puts the scroll on the view's message queue, so it runs
                            // after this call, with the new selection already set.
                            tabs.post(ScrollToTabRunnable(this, tab, 0))
                            viewBinding.pagerProfile.setCurrentItem(tab.ordinal)
                        }
                    }
                }
            }

            // The options are grouped into the view model before the child benefits open. The
            // whole response, not just userInfo, goes to applyUserInfo.
            4 -> {
                val saved = response as LoopProcedureOptionsResponse
                (presenter.b as ProfileFragment?)?.apply {
                    // Cases 4 and 6 differ only in the IEActionType opened; user info is applied
                    // only when present, and loading is hidden last.
                    viewModel.groupItems(saved.procedureOptions.map { ProcedureOptionViewModelCreator.fromModel(it) })
                    saved.userInfo?.let { this@OptionsResultHandler.presenter.applyUserInfo(saved) }
                    openChildBenefits(IEActionType.MIGRATION)
                    hideLoading()
                }
            }

            // Same as the default branch: loading is hidden and the error shown, with no 401
            // handling.
            5 -> {
                val error = response as TrinumError
                (presenter.b as ProfileFragment?)?.apply {
                    hideLoading()
                    showActivityError(error)
                }
            }

            6 -> {
                val saved = response as LoopProcedureOptionsResponse
                (presenter.b as ProfileFragment?)?.apply {
                    viewModel.groupItems(saved.procedureOptions.map { ProcedureOptionViewModelCreator.fromModel(it) })
                    saved.userInfo?.let { this@OptionsResultHandler.presenter.applyUserInfo(saved) }
                    openChildBenefits(IEActionType.RENEWAL)
                    hideLoading()
                }
            }
            else -> {
                val error = response as TrinumError
                (presenter.b as ProfileFragment?)?.apply {
                    hideLoading()
                    showActivityError(error)
                }
            }
        }
    }
}
