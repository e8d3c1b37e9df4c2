package app.user

import app.callbacks3.CallbackWrapper
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConditionalUserCallback(
    val ieDetailsCallback: (TrinumError) -> Unit,
    val fetchIeDetails: Boolean,
    val onResult: (UserModel?) -> Unit
) : UserManager.UserManagerInterface {

    /**
     * On error onResult is never called; the failure goes to ieDetailsCallback alone.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        ieDetailsCallback(error)
    }

    override fun onGetPurchaseHistory(result: UserModel?) {
        super.onGetPurchaseHistory(result)
        // load the IE details only when the user has an IE number, otherwise report back directly
        if (fetchIeDetails && result?.ieNumber?.isNotBlank() == true) {
            UserManager.instance.getMeIEDetails(IeDetailsListener(ieDetailsCallback, onResult))
        } else {
            // The stored user is built into an account (AccountItem), handed to onResult on the
            // main thread.
            CoroutineScope(Dispatchers.Default).launch {
                syncUserData(CallbackWrapper(2, onResult))
            }
        }
    }
}
