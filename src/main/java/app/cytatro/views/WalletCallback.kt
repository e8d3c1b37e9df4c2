package app.cytatro.views

import com.cytatro.cytatro.views.activities.WalletActivity
import app.ui.util.TransitionType
import app.screens.WalletCardDetailFragment
import app.billing.showFragment
import com.cytatro.R

/**
 * Type 0 expects an Int card id and opens the card detail; any other value expects a String
 * wallet type. The wrong argument type throws ClassCastException.
 */
class WalletCallback(private val activity: WalletActivity, private val type: Int ) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val cardType = p1 as Int
                val walletFragment = activity.presenter
                if (walletFragment != null) {
                    // Set before the detail fragment is shown, so it reads the chosen card.
                    walletFragment.viewModel.selectedCardIdLive.value = cardType
                    // The detail's remove reads the same card from selectedCardId.
                    walletFragment.viewModel.selectedCardId.value = cardType
                    val view = walletFragment.b
                    if (view != null) {
                        showFragment((view as WalletActivity).supportFragmentManager, WalletCardDetailFragment(), R.id.container, TransitionType.BOTTON_TO_TOP, true)
                    }
                }
            }

            else -> {
                val walletType = p1 as String
                val walletFragment = activity.presenter
                if (walletFragment != null) {
                    // Nothing happens when the presenter is null.
                    walletFragment.viewModel.cardTypeFilter.value = walletType
                }
            }
        }
    }
}
