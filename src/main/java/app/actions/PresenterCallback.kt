package app.actions

import androidx.core.os.bundleOf
import app.billing.showFragment
import app.cinema.ui.WalletCardPresenter
import app.dispatch.LoaderException
import app.screens.WalletCardBuyOptionType
import app.screens.WalletCardBuyOptionsFragment
import app.ui.util.TransitionType

/**
 * Runs after the wallet presenter's buy options have loaded; kind picks the next step. Kind 3
 * opens the loaded options of the chosen category on top of the categories screen.
 */
class PresenterCallback(val presenter: WalletCardPresenter, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val view = presenter.b as WalletCardBuyOptionsFragment? ?: return
                val next = WalletCardBuyOptionsFragment()
                next.arguments = bundleOf(
                    Pair("com.cytatro.WalletCardBuyOptions.TYPE_FLAG", WalletCardBuyOptionType.OPTIONS)
                )
                showFragment(
                    manager = view.parentFragmentManager,
                    fragment = next,
                    transitionType = TransitionType.RIGHT_TO_LEFT,
                    addToBackStack = true
                )
            }
            else -> throw LoaderException(13)
        }
    }
}
