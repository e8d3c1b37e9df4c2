/*
 * Handles the wallet card detail actions chosen by type. Type 0 asks for confirmation before
 * deleting the selected card and names the card in the warning. Any other value opens the buy
 * options for the card's type. Each path stops without notice when the presenter, the selected
 * card, its type or the presenter's b is null.
 */
package app.screens

import android.view.View
import app.cinema.model.DialogViewModel
import app.billing.addFragment
import app.notifications.NotificationParams
import app.ui.util.TransitionType
import com.cytatro.R

internal class WalletCardActionListener(private val fragment: WalletCardDetailFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val presenter = fragment.presenter
                if (presenter != null) {
                    val card = presenter.viewModel.selectedCard.value
                    if (card != null) {
                        val view = presenter.b as WalletCardDetailFragment?
                        if (view != null) {
                            val text = card.name
                            // The card name fills the placeholder of the warning string.
                            val message = view.getString(R.string.wallet_delete_card_warning, text)
                            // The buttons use string ids instead of literal text, and the dialog's
                            // answer goes to a NotificationParams built on the view.
                            val dialogViewModel = DialogViewModel(
                                message = message, buttonMainID = R.string.accept_text,
                                buttonLeftID = R.string.cancel_text, dialogListener = NotificationParams(view, 23)
                            )
                            view.showDialog(dialogViewModel, true)
                        }
                    }
                }
            }
            else -> {
                val presenter = fragment.presenter
                if (presenter != null) {
                    val viewModel = presenter.viewModel
                    val card = viewModel.selectedCard.value
                    if (card != null) {
                        val category = card.type
                        if (category != null) {
                            // The category is written before b is checked, so it is stored even
                            // when no view is attached and no screen opens.
                            viewModel.buyCategorySelected.value = category
                            val view = presenter.b as WalletCardDetailFragment?
                            if (view != null) {
                                val fragmentManager = view.parentFragmentManager
                                val buyOptionsFragment = WalletCardBuyOptionsFragment()
                                // This key must equal TYPE_FLAG in WalletCardBuyOptionsFragment.
                                // If it does not, that fragment's type throws.
                                buyOptionsFragment.arguments = com.bumptech.glide.c_2.s(
                                    "com.cytatro.WalletCardBuyOptions.TYPE_FLAG" to WalletCardBuyOptionType.OPTIONS
                                )
                                // The buy options fragment is added to the back stack with a
                                // right-to-left transition, so Back pops it again.
                                fragmentManager.addFragment(
                                    buyOptionsFragment,
                                    transitionType = TransitionType.RIGHT_TO_LEFT,
                                    addToBackStack = true
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
