/*
 * Acts as a function object that a ProfilePresenter calls with a result, and the kind fixed at
 * construction picks the behavior. Kind 0 renders a received AccountItem into the host view, kind
 * 1 logs a successful IE unlink and stores the returned account, and any other kind handles a
 * TrinumError. The rendering path reads the host view b and its binding, the presenter's
 * viewModel.account, UserManager's current user and SettingsManager's settings. It ends by calling
 * showTutorial and then hideLoading.
 */
package app.profile

import app.cinema.model.AccountItem
import app.screens.ProfileFragment
import app.viewutil.visibleIf as setVisible
import app.ui4.ActionButtonAdapter
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.viewmodel2.IEAction
import app.viewmodel2.IEActionType
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CandyOptionBinding
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import profile.ProfileDataFragment
import views.hide
import views.show

/**
 * The argument's expected type depends on kind: AccountItem for 0 and 1, and TrinumError
 * otherwise. An argument of another type fails at the cast.
 */
class IeProfileCallback(
    val host: ProfilePresenter,
    val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // user data received: fills the profile screen
                val user = p1 as AccountItem?
                user ?: return
                // Inside this block the receiver is host.b, so showLoading, binding, getString and
                // getBaseActivity all resolve on the host view. A null view ends the call before
                // anything is drawn.
                with(host.b) {
                    this ?: return
                    // Loading stays visible through the whole branch and is hidden only after the
                    // tutorial call at the end.
                    showLoading(null)
                    binding?.run {
                        // When the user has no synopsis, the footnote falls back to the not-IE
                        // message string.
                        footnoteText.text = user.synopsis ?: getString(R.string.message_not_ie)
                        titleText.text = user.phone
                        genreChip.text = user.getFullName()
                        releaseDateChip.text = user.middleName
                        // Both blocks show only for users that have a synopsis.
                        blockOne.setVisible(user.hasSynopsis())
                        blockTwo.setVisible(user.hasSynopsis())
                    }
                    // Actions are built in a fixed order: the card-linking prompt for users
                    // without a synopsis, then the payload actions, then the packages action. The
                    // list is submitted in that order.
                    val actions = ArrayList<IEAction>()
                    if (!user.hasSynopsis()) {
                        actions.add(
                            IEAction(
                                IEActionType.CARD_LINKING,
                                "",
                                getBaseActivity().getString(R.string.ie_action_button_title),
                                getBaseActivity().getString(R.string.ie_action_button_subtitle),
                            )
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    actions.addAll(user.payload as List<IEAction>)
                    // The IE number comes from UserManager's current user, not from the received
                    // AccountItem. A missing user or number becomes empty, which skips the
                    // packages action, and any value containing the text "null", such as
                    // "abcnull", is skipped too.
                    val ieNumber = UserManager.instance.user?.ieNumber ?: ""
                    // the packages action needs an IE number that is neither blank nor "null"
                    if (!ieNumber.isBlank() && !ieNumber.contains("null")) {
                        actions.add(
                            IEAction(
                                IEActionType.PACKAGES,
                                "",
                                getBaseActivity().getString(R.string.ie_action_packages_title),
                                getBaseActivity().getString(R.string.ie_action_packages_subtitle),
                            )
                        )
                    }
                    (binding?.blockSix as RecyclerView?)?.run {
                        // With no actions the list is hidden, and the adapter receives a fresh
                        // copy of the list.
                        setVisible(actions.isNotEmpty())
                        (adapter as? ActionButtonAdapter)?.submitList(ArrayList<Any>(actions))
                    }
                    // The counters are read from the view model's stored account rather than from
                    // user. The user's itemOptions only decides whether this branch runs.
                    if (user.hasSynopsis() && user.itemOptions != null) {
                        val storedUser = this@IeProfileCallback.host.viewModel.account.value as AccountItem?
                        storedUser?.itemOptions?.run {
                            // A missing count displays as "0". The label is singular only when the
                            // text is exactly "1", so "0" or "01" get the plural form.
                            val pointsText = points ?: "0"
                            val pointsLabel = if (pointsText == "1") "punto acumulado" else "puntos acumulados"
                            val passesText = passes ?: "0"
                            val passesLabel = if (passesText == "1") "pase acumulado" else "pases acumulados"
                            (this@IeProfileCallback.host.b)?.let { ui ->
                                ui.binding?.contentGroup?.show()
                                (ui.binding?.blockFive as CandyOptionBinding?)?.run {
                                    (pageIndicator as AppCompatTextView).text = pointsLabel
                                    (itemList as AppCompatTextView).text = pointsText
                                }
                            }
                            (this@IeProfileCallback.host.b)?.let { ui ->
                                (ui.binding?.blockFour as CandyOptionBinding?)?.run {
                                    (pageIndicator as AppCompatTextView).text = passesLabel
                                    (itemList as AppCompatTextView).run {
                                        text = passesText
                                        // Only the passes value gets the leading passes icon; the
                                        // other compound drawable slots are cleared.
                                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ie_passes, 0, 0, 0)
                                    }
                                }
                            }
                            (this@IeProfileCallback.host.b)?.let { ui ->
                                val msg = messages
                                ui.binding?.synopsisText?.run {
                                    // The synopsis text view is hidden when messages is blank.
                                    setVisible(!msg.isBlank())
                                    text = msg
                                }
                            }
                        }
                    } else {
                        // Users without a synopsis, or without item options, get the counters
                        // group hidden.
                        binding?.contentGroup?.hide()
                    }
                    val settings = SettingsManager.settings
                    // The alert is chosen by two checks in order. A missing or blank middle name
                    // selects the add-phone text; otherwise an unverified user selects the
                    // verify-phone text, each in its IE or non-IE variant by hasSynopsis. For
                    // example, a user with a synopsis, a middle name and verified false gets
                    // profileIEVerifyPhoneAlert. Missing settings, missing view texts, or a
                    // verified user with a middle name give null.
                    val alertText: String? = if (settings == null) null else {
                        val texts = settings.viewTexts
                        if (texts == null) null else {
                            if (user.middleName.isNullOrBlank()) {
                                if (user.hasSynopsis()) texts.profileIEAddPhoneAlert
                                else texts.profileNonIEAddPhoneAlert
                            } else if (!user.verified) {
                                if (user.hasSynopsis()) texts.profileIEVerifyPhoneAlert
                                else texts.profileNonIEVerifyPhoneAlert
                            } else {
                                null
                            }
                        }
                    }
                    binding?.run {
                        // A null alert leaves the label empty and hidden.
                        statusLabel.text = alertText
                        statusLabel.setVisible(alertText != null)
                    }
                    this@IeProfileCallback.host.showTutorial()
                    hideLoading()
                }
            }
            1 -> {
                // IE card unlinked successfully
                val user = p1 as AccountItem
                Analytics.logEvent(
                    AnalyticsClickEvent.SPECIAL_GUEST_IE_UNLINK,
                    AnalyticsAction.ACTION,
                    status = EventStatus.IE_UNLINK_SUCCESS,
                )
                // The analytics event and this account update happen even when the host view is
                // null. Only hideLoading depends on the view.
                host.viewModel.account.value = user
                (host.b)?.hideLoading()
            }
            else -> {
                // error
                val error = p1 as TrinumError
                with(host.b) {
                    this ?: return
                    hideLoading()
                    showActivityError(error)
                    // Status code 401 also opens settings on the parent fragment, but only when
                    // the parent is a ProfileFragment. Any other code only shows the error.
                    when (error.statusCode) {
                        401 -> (parentFragment as? ProfileFragment)?.openSettings()
                    }
                }
            }
        }
    }
}
