// Stand-ins for the card payment SDK's Link sign-in results, under the names the app's code names
// (the payment processor's SDK is not rebuilt). They hold only the members
// app.dispatch2.FunctionReferenceAdapter kind 19 uses.
package app.link

/** What the Link screen ended with; [accountUpdate] is the account it leaves behind, null for none. */
interface LinkEvent {
    fun accountUpdate(): AccountUpdate?
}

/** How a Link event changes the signed-in account. */
interface AccountUpdate

/** The account is now [account]. */
class AccountValue(@JvmField val account: Any?) : AccountUpdate

/** The event leaves no account. */
object AccountNone : AccountUpdate

/** Link failed with [error]. */
class Failed(@JvmField val error: Throwable, private val account: AccountUpdate?) : LinkEvent {
    override fun accountUpdate(): AccountUpdate? = account
}

/** The user gave the payment [details]; [extras] go with them. */
class DetailsCollected(
    @JvmField val details: Any?,
    @JvmField val extras: Any?,
    private val account: AccountUpdate?,
) : LinkEvent {
    override fun accountUpdate(): AccountUpdate? = account
}

/** Link handed back a whole payment [method]. */
class PaymentMethodObtained(@JvmField val method: Any?, private val account: AccountUpdate?) : LinkEvent {
    override fun accountUpdate(): AccountUpdate? = account
}
