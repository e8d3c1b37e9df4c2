package app.user

import app.cinema.model.DateParts
import app.cinema.ui.WalletBalanceCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetWalletCardBalanceResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import org.joda.time.format.DateTimeFormat

class UserManagerBalanceCallback(
    val successCallback: WalletBalanceCallback,
    val errorCallback: WalletBalanceCallback
) : UserManager.UserManagerInterface {
    override fun onError(error: TrinumError) {
        errorCallback.invoke(error)
    }

    override fun onGetWalletCardBalance(response: GetWalletCardBalanceResponse) {
        val balanceModel = response.balance
        val parts = when (balanceModel) {
            null -> null
            // DateParts takes money, tickets, combos and the expiration date, in this order.
            else -> DateParts(
                balanceModel.money,
                balanceModel.tickets,
                balanceModel.combos,
                // an expiration date that cannot be parsed becomes null
                runCatching {
                    // Joda has to consume the whole string, so a value with a time after the day
                    // fails here too. Money, tickets and combos still pass through with a null
                    // date.
                    DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(balanceModel.expirationDate)
                }.getOrNull()
            )
        }
        // a response without a balance is reported as an error
        if (parts == null) {
            onError(TrinumError())
            // Returning here stops successCallback from also firing after the error path.
            return
        }

        successCallback.invoke(parts)
    }

}
