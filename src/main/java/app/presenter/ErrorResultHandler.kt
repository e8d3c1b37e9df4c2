/*
 * Reacts to an account request for the ticket selection screen, and kind picks how the argument is
 * read. Kind 0 takes a nullable AccountItem, hides loading and stores it in stepLive even when
 * parent.b is null. Other kinds take a TrinumError, so a null argument fails the cast, and show
 * that error.
 */
package app.presenter

import app.checkout4.SelectTicketsFragment
import app.cinema.model.AccountItem
import app.viewmodel2.CheckoutViewModel
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Kind 0 stores a loaded account; any other kind handles a request error.
 */
class ErrorResultHandler(
    val parent: TicketSelectionFragment,
    val viewModel: CheckoutViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val accountItem = p1 as AccountItem?
                val fragment = parent.b as SelectTicketsFragment?
                if (fragment != null) {
                    fragment.hideLoading()
                }
                viewModel.stepLive.value = accountItem
            }
            else -> {
                val trinumError = p1 as TrinumError
                val fragment2 = parent.b as SelectTicketsFragment?
                if (fragment2 != null) {
                    fragment2.hideLoading()
                    fragment2.showActivityError(trinumError)
                    val statusCode = trinumError.statusCode
                    // Only a 401 clears stepLive and navigates on; any other status, or none,
                    // leaves the stored account in place.
                    if (statusCode != null && statusCode.toInt() == 401) {
                        viewModel.stepLive.value = null
                        fragment2.navigateToNext()
                    }
                }
            }
        }
    }
}
