/*
 * Turns UserManager callbacks into two lambdas: a non-null IE card goes to the success handler as
 * a LoyaltyCardViewModel, and anything else goes to the error handler.
 */
package app.user

import app.cinema.model.LoyaltyCardViewModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerFunctionCallbacks constructor(private val errorHandler: (error:TrinumError)->Any?, private val successHandler: (Any?)->Any?): UserManager.UserManagerInterface {
    override fun onGetMeIECard(model: IECardModel?) {
        if (model != null) {
            successHandler.invoke(LoyaltyCardViewModel(model))
        } else {
            // A null card carries no error of its own, so a new TrinumError is created and sent
            // instead.
            val error = TrinumError()
            errorHandler.invoke(error)
        }
    }

    override fun onError(error: TrinumError) {
        errorHandler.invoke(error)
    }
}
