/*
 * Passes an untyped async response to the card screen according to a fixed actionId. Id 0 hides
 * the loading and binds any returned card. Any other id hides the loading and shows the error.
 * Nothing reaches the screen when the cast of presenter.b gives null.
 */
package app.cinema.ui

import app.screens.IeCardFragment
import app.cinema.model.LoyaltyCardViewModel
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * actionId 0 expects a LoyaltyCardViewModel or null, any other id a TrinumError; a mismatched response
 * throws ClassCastException.
 */
class ActionResultHandler(
    val presenter: CouponsFragment,
    val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (actionId) {
            0 -> {
                val saved = response as LoyaltyCardViewModel?
                (presenter.b as IeCardFragment?)?.apply {
                    hideLoading()
                    // A null card only hides the loading and binds nothing.
                    if (saved != null) (this@ActionResultHandler.presenter.b as IeCardFragment?)?.bindCard(saved)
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
