/*
 * Turns a UserManager wallet-cards response into a list of WalletCardViewModel for the success
 * callback, and passes any TrinumError unchanged to the error callback.
 */
package app.user

import android.webkit.URLUtil
import app.cinema.model.WalletCardViewModel
import app.cinema.ui.WalletCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerWalletCardsCallback(
    val successCallback: WalletCallback,
    val errorCallback: WalletCallback
) : UserManager.UserManagerInterface {
    override fun onGetWalletCards(response: GetWalletCardsResponse) {
        // Each card becomes one view model, in the same order; its image is kept as code only when
        // URLUtil.isValidUrl accepts it, and otherwise code is null.
        response.cards.map {
            WalletCardViewModel(
                index = it.id,
                type = it.type,
                name = it.name,
                description = it.description,
                number = it.cardNumber,
                code = it.image?.takeIf { URLUtil.isValidUrl(it) }
            )
        }.let(successCallback::invoke)
    }

    override fun onError(error: TrinumError) {
        errorCallback.invoke(error)
    }

}
