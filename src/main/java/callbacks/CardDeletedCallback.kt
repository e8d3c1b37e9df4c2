package callbacks

import app.cinema.ui.WalletCardPresenter
import app.screens.WalletCardDetailFragment

/**
 * Runs once a wallet card is deleted ([kind] 4): the selected card is cleared, loading is hidden and
 * the card's detail screen closes.
 */
class CardDeletedCallback(@JvmField val presenter: WalletCardPresenter, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        presenter.viewModel.selectedCardId.value = null
        val view = presenter.b as WalletCardDetailFragment? ?: return
        view.hideLoading()
        view.parentFragmentManager.popBackStack()
    }
}
