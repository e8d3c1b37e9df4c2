// Stand-ins for the card payment SDK's Link confirmation pieces, under the names the app's code names
// (the payment processor's SDK is not rebuilt). They hold only the members
// app.dispatch2.FunctionReferenceAdapter kinds 19 and 29 use; no payment is made.
package app.payment4

import app.link.AccountValue
import app.wallet.LinkPaymentSelection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** A Link [selection] to confirm for [account], with the payment method types the sheet allows. */
class LinkConfirmationRequest(
    @JvmField val selection: LinkPaymentSelection,
    @JvmField val account: Any?,
    @JvmField val paymentMethodTypes: List<String>,
)

/** A saved card the user can pick. */
class CardChoice(@JvmField val id: String?)

/** Runs Link for the sheet: keeps its account, the confirmations it waits for and how it ended. */
class AmznPayButtonManager(@JvmField val launchArgs: LaunchArgs) {
    /** The payment method types the sheet's configuration allows. */
    class PaymentConfig(private val types: List<String>) {
        fun paymentMethodTypes(): List<String> = types
    }

    class LaunchArgs(@JvmField val paymentConfig: PaymentConfig)

    /** Where the signed-in account is kept. */
    class AccountStore {
        @JvmField val account = MutableStateFlow<Any?>(null)
    }

    class AccountHolder {
        @JvmField val accountStore = AccountStore()

        fun set(value: AccountValue) {
            accountStore.account.value = value.account
        }
    }

    @JvmField val linkAccountHolder = AccountHolder()

    @JvmField val pendingConfirmations = MutableSharedFlow<LinkConfirmationRequest>(extraBufferCapacity = 1)

    /** How the flow ended, null while it runs. */
    @JvmField val outcome = MutableStateFlow<Result<Any?>?>(null)

    fun complete(result: Result<Any?>) {
        outcome.value = result
    }
}
