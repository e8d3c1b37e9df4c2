/*
 * Routes wallet results to the presenter, using the type number fixed at construction to pick the
 * branch. Loading is counted through the presenter's incrementLoading and decrementLoading. Type 6
 * shows loading for a positive count and hides it otherwise. When type 2 receives a null user, it
 * fetches the account through UserManager using new callbacks of types 7 and 8, which store the
 * user or show the error.
 */
package app.cinema.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.callbacks3.CallbackWrapper
import app.cinema.model.AccountItem
import app.user.ContinuationUserListener
import app.user.IEType
import app.cytatro.views.WalletClickListener
import app.screens.WalletState
import app.jalrinia.WalletBindingTask
import app.viewutil.ViewVisibility
import app.ui.views.BaseActivity
import com.cytatro.R
import com.cytatro.cytatro.views.activities.WalletActivity
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.service.TrinumError

// Callbacks of the wallet presenter (WalletFragment), chosen by type
class WalletCallback(val presenter: WalletFragment, val type: Int) : (Any?) -> Unit {
    /**
     * Each branch casts value without a check, so a value of another type throws
     * ClassCastException. Types 3 to 6 also throw on a null value through !! whenever presenter.b
     * is not null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (this.type) {
            0 -> {
                val cards = value as List<Nothing>
                presenter.decrementLoading()
                presenter.viewModel.cards.value = cards
            }
            1 -> {
                val error = value as TrinumError
                presenter.decrementLoading()
                val view = presenter.b
                if (view != null) {
                    (view as BaseActivity).showError(error)
                }
            }
            2 -> {
                val user = value as AccountItem?
                if (user == null) {
                    // This increment is balanced by decrementLoading, reached through the type 7
                    // callback on success or the else branch on error.
                    presenter.incrementLoading()
                    val onUserLoaded = WalletCallback(presenter, 7)
                    val onError = WalletCallback(presenter, 8)
                    val serviceType = IEType.BASE
                    val errorHandler = CallbackWrapper(1, onError)
                    UserManager.instance.getMe(ContinuationUserListener(serviceType, onUserLoaded, errorHandler))
                } else {
                    presenter.viewModel.user.value = user
                }
            }
            3 -> {
                val list = value as List<Nothing>?
                val view = presenter.b
                if (view != null) {
                    val filters = list!!
                    (view as WalletActivity).filterAdapter.submitList(filters)
                }
            }
            4 -> {
                val list = value as List<Nothing>?
                val view = presenter.b
                if (view != null) {
                    val slides = list!!
                    (view as WalletActivity).imageCarouselAdapter.submitList(slides)
                }
            }
            5 -> {
                val state = value as WalletState?
                val view = presenter.b
                if (view != null) {
                    val walletState = state!!
                    val activity = view as WalletActivity
                    val binding = activity.binding
                    // Toggles the empty and the cards layouts
                    val constraintSet = ConstraintSet()
                    val addCardButton = binding.buttonWalletAddCard
                    val buyCardButton = binding.buttonWalletBuyCard
                    val messageText = binding.textWalletMessage
                    constraintSet.clone(binding.root)
                    // Any state other than WITH_CARDS, including USER_NOT_LOGGED, shows the empty
                    // group.
                    val isEmpty = walletState != WalletState.WITH_CARDS
                    // The two conditions are opposite, so exactly one of the two groups is visible.
                    constraintSet.getConstraint(R.id.group_wallet_empty).propertySet.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    constraintSet.getConstraint(R.id.group_wallet_cards).propertySet.visibility = if (!isEmpty) View.VISIBLE else View.GONE
                    // A bias of 0 puts the buy button at the top of its vertical constraints in
                    // the empty layout; a bias of 1 puts it at the bottom when there are cards.
                    constraintSet.getConstraint(R.id.button_wallet_buy_card).layout.verticalBias = if (isEmpty) 0.0f else 1.0f
                    val root = binding.root
                    constraintSet.applyTo(root)
                    root.setConstraintSet(null)
                    root.requestLayout()
                    // post queues WalletBindingTask to run on a later turn of the main thread,
                    // after the relayout request above.
                    binding.walletContent.post(WalletBindingTask(16, binding, activity))
                    val notLogged = walletState == WalletState.USER_NOT_LOGGED
                    messageText.setText(
                        if (notLogged) R.string.wallet_user_not_logged_message else R.string.wallet_empty_message
                    )
                    // A text appearance can carry its own size, so the explicit size set below is
                    // applied afterwards to take precedence.
                    messageText.setTextAppearance(
                        activity,
                        if (notLogged) ViewVisibility.resolveAttribute(activity, R.attr.emptyMessageTitleStyle).resourceId
                        else R.style.Text_Primary_Body_Regular
                    )
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, and getDimension already returns
                    // pixels, so the value is used without being scaled a second time.
                    messageText.setTextSize(
                        0,
                        activity.resources.getDimension(if (notLogged) R.dimen.Text_Large else R.dimen.Text_Small)
                    )
                    buyCardButton.setText(if (notLogged) R.string.sign_in else R.string.wallet_buy_card)
                    addCardButton.setText(if (notLogged) R.string.register else R.string.wallet_add_physical_card)
                    // Both listeners are rebuilt each time this branch runs, so a click acts on
                    // the state captured here.
                    buyCardButton.setOnClickListener(WalletClickListener(walletState, activity, 0))
                    addCardButton.setOnClickListener(WalletClickListener(walletState, activity, 1))
                }
            }
            6 -> {
                val count = value as Int?
                val view = presenter.b
                if (view != null) {
                    // For example, a count of 2 shows loading, while 0 or a negative count hides
                    // it.
                    if (count!! > 0) {
                        (view as BaseActivity).showLoading(null)
                    } else {
                        (view as BaseActivity).hideLoading()
                    }
                }
            }
            7 -> {
                val user = value as AccountItem?
                presenter.decrementLoading()
                // Unlike type 2, type 7 stores the user even when it is null and does not fetch
                // again.
                presenter.viewModel.user.value = user
            }
            else -> {
                // Type 8, and any other unmatched number, is handled here as an error.
                val error = value as TrinumError
                presenter.decrementLoading()
                val view = presenter.b
                if (view != null) {
                    (view as BaseActivity).showError(error)
                }
            }
        }
    }
}
