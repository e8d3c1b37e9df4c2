package app.cinema.ui

import android.webkit.URLUtil
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.cytatro.R
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.cinema.model.DateParts
import app.cinema.model.WalletCardViewModel as WalletCard
import app.contracts.WalletCardView
import app.image.loadImage
import app.viewutil.ViewVisibility
import app.screens.BarcodeLayoutListener
import app.screens.WalletCardDetailFragment
import app.text.SpannableUtils
import app.ui.views.ActivityDelegateFragment
import java.util.Locale

/**
 * One callback class whose type field picks the behaviour. Type 0 binds a loaded wallet card to
 * the card detail screen, type 1 stores a fresh balance on the selected card, and type 2 or any
 * other value shows an error. Every branch reads the host from presenter.b and skips the screen
 * work when it is null. Branch 1 posts the selected card again through its live data, so observers
 * of selectedCard receive the card carrying the new balance.
 */
class WalletBalanceCallback(val presenter: WalletCardPresenter, val type: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val card = value as WalletCard?
                if (card != null) {
                    val view = presenter.b as WalletCardView?
                    if (view != null) {
                        // 1. Extraemos las opciones de tarjeta del ViewModel
                        val cardTypes = presenter.viewModel.cardTypes.value
                        // The card's type is looked up among the view model's card types; with no
                        // match, the name and the buy-another text keep their previous values.
                        val cardType = cardTypes?.firstOrNull { it.type == card.type }

                        val detailFragment = view as WalletCardDetailFragment
                        // The card's code field serves as the card image address and is loaded
                        // only when it is a valid URL.
                        val imageUrl = card.code
                        val binding = detailFragment.binding
                        if (binding != null) {
                            val balanceText = binding.textBalance
                            if (cardType != null) {
                                val name = cardType.label
                                binding.textCardName.text = name
                                (binding.buttonBuyAnother as AppCompatButton).text =
                                    detailFragment.getString(R.string.wallet_card_detail_buy_another, name)
                            }
                            if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) {
                                (binding.imageCard as AppCompatImageView).loadImage(
                                    imageUrl,
                                    R.drawable.cytatro_placeholder
                                )
                            }
                            binding.textCardNumber.text = card.number
                            (binding.imageBarcode as AppCompatImageView).addOnLayoutChangeListener(
                                BarcodeLayoutListener(detailFragment, card, binding)
                            )
                            val balance = card.detailType
                            if (balance != null) {
                                // The balance holds money, tickets and combos: the tickets are the
                                // visits and the combos the points.
                                val visits = balance.month
                                val points = balance.year
                                val amount = balance.day
                                // The amount is in hundredths, so 1250 becomes 12.5 before
                                // formatting. The balance line is hidden for null or non-positive
                                // amounts, yet its text is still set, with 0.0 used for null.
                                ViewVisibility.setVisible(balanceText, amount != null && amount > 0)
                                balanceText.text = detailFragment.getString(
                                    R.string.price_placeholder,
                                    SpannableUtils.formatPrice((amount?.toDouble() ?: 0.0) / 100.0)
                                )
                                // The points and visits groups show only for positive values; a
                                // null value sets the text to null.
                                ViewVisibility.setVisible(binding.groupPoints as Group, points != null && points > 0)
                                binding.textPoints.text = points?.toString()
                                ViewVisibility.setVisible(binding.groupVisits as Group, visits != null && visits > 0)
                                binding.textVisits.text = visits?.toString()
                                // The expiration shows the day of month, the month name in the
                                // device's default locale and the year.
                                val expiration = balance.dateTime
                                if (expiration != null) {
                                    binding.textExpiration.text = detailFragment.getString(
                                        R.string.wallet_card_detail_expiration_date,
                                        expiration.dayOfMonth,
                                        expiration.monthOfYear().getAsText(Locale.getDefault()),
                                        expiration.year
                                    )
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val newBalance = value as DateParts
                val walletView = presenter.b as WalletCardView?
                val walletViewModel = presenter.viewModel

                // Loading is hidden first, even when there is no selected card to update.
                if (walletView != null) {
                    (walletView as ActivityDelegateFragment).hideLoading()
                }
                val currentCard = walletViewModel.selectedCard.value
                if (currentCard != null) {
                    // The selected card object is changed in place and posted again; postValue
                    // also allows this call from a background thread. With no selected card, the
                    // new balance is dropped.
                    currentCard.detailType = newBalance
                    walletViewModel.selectedCard.postValue(currentCard)
                }
            }

            2 -> {
                val error = value as TrinumError
                val walletView = presenter.b as WalletCardView?
                if (walletView != null) {
                    // Error result: loading is hidden and the error is shown on the host.
                    val walletActivity = walletView as ActivityDelegateFragment
                    walletActivity.hideLoading()
                    walletActivity.showActivityError(error)
                }
            }

            else -> {
                // Any type value other than 0, 1 or 2 behaves the same as type 2.
                val error = value as TrinumError
                val walletView = presenter.b as WalletCardView?
                if (walletView != null) {
                    val walletActivity = walletView as ActivityDelegateFragment
                    walletActivity.hideLoading()
                    walletActivity.showActivityError(error)
                }
            }
        }
    }
}
