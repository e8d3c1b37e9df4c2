/*
 * Passes pre-checkout results from UserManager to the controller: the response's PayPal flag,
 * beneficial tickets and candy bar favorites go over in a single call, while errors only reach the
 * interface's own onError.
 */
package app.user

import app.cinema.model.TicketTypeViewModel
import app.core2.TypefaceSpanAction
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostMePreCheckoutResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerAdapter(
    val controller: TypefaceSpanAction
) : UserManager.UserManagerInterface {

    /**
     * Errors are not forwarded to the controller, so it is only called for successful pre-checkout
     * responses.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
    }

    override fun onPostMePreCheckout(response: PostMePreCheckoutResponse) {
        super.onPostMePreCheckout(response)
        with(response) {
            // A null paypalSingleClick is passed as false, and each beneficial ticket is wrapped
            // in a TicketTypeViewModel.
            controller.invoke((paypalSingleClick ?: false), beneficialTickets.map { TicketTypeViewModel(it) }, candyBarFavorites)
        }
    }
}
