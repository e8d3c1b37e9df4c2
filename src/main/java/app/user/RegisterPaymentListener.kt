package app.user

import app.cinema.model.AccountItem
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.responses.RegisterStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

// Only the register payment status and errors are handled; every other callback keeps the interface default.
class RegisterPaymentListener(
    private val notReadyCallback: () -> Unit,
    private val successCallback: (AccountItem) -> Unit,
    private val errorCallback: (TrinumError) -> Unit,
) : UserManager.UserManagerInterface {
    override fun onError(error: TrinumError) {
        errorCallback.invoke(error)
    }

    /**
     * The ready check comes first, so a pending payment never reports an error even when success
     * is false.
     */
    override fun onPostRegisterStripePaymentStatus(response: RegisterStripePaymentStatusResponse) {
        // Payment not processed yet
        if (!response.ready) {
            notReadyCallback.invoke()
            return
        }
        // Success without a user counts as failure. The user is only checked here; successCallback
        // receives the account built from the user reloaded by getMe.
        if (!response.success || response.user == null) {
            // Fallback text when the response carries no message.
            errorCallback.invoke(TrinumError(response.message ?: "Error en el pago"))
            return
        }
        // Reload the user with history and IE data after a successful payment
        UserManager.instance.getMe(
            ContinuationUserListener(
                IEType.HISTORY_AND_IE,
                successCallback,
                { error -> errorCallback.invoke(error) }
            )
        )
    }
}
