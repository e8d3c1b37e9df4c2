package app.user

import app.cinema.ui.PinFlowCallback
import app.cinema.model.AccountItem
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class ErrorCallbackUserManagerAdapter(
    val errorHandler: PinFlowCallback,
    val ieState: (AccountItem, Boolean?) -> Unit
) : UserManager.UserManagerInterface {

    /**
     * Default handling runs before the error is forwarded to errorHandler.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        errorHandler.invoke(error)
    }

    /**
     * ieState receives the reloaded account with the flag passed to this callback, not a flag
     * read from the reloaded user.
     */
    override fun onPostMeIECode(user: UserModel?, flag: Boolean?) {
        super.onPostMeIECode(user, flag)
        // Reload the user's IE data; errors go to the error handler
        UserManager.instance.getMe(ContinuationUserListener((IEType.IE), { account: AccountItem -> ieState.invoke(account, flag) }, { errorHandler.invoke(it) }))
    }
}
