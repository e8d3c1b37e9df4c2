package app.cinema.ui

import app.screens.IeCardFragment
import app.models.CardViewModel
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * actionId 0 expects a CardViewModel or null, any other id a TrinumError; a mismatched response
 * throws ClassCastException.
 */
class ActionResultHandler(
    val presenter: CouponsFragment,
    val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (actionId) {
            0 -> {
                val saved = response as CardViewModel?
                (presenter.b as IeCardFragment?)?.apply {
                    // Loading is hidden even when the saved card is null.
                    hideLoading()
                    if (saved != null) (presenter.b as IeCardFragment?)?.bindCard(saved)
                }
            }
            else -> {
                val error = response as TrinumError
                (presenter.b as IeCardFragment?)?.apply {
                    hideLoading()
                    showActivityError(error)
                }
            }
        }
    }
}
