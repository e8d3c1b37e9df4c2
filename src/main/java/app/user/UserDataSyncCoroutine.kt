/*
 * Builds an AccountItem for the signed-in user from UserManager's current user, ie, history and ie
 * actions, then hands it, or null when no user is loaded, to a callback on the main thread.
 * UserDataSyncCoroutine wraps that call as a suspend block taking a CoroutineScope.
 */
package app.user

import app.cinema.model.AccountItem
import app.cinema.model.IeCodeViewModel
import app.cinema.model.ReservationViewModel
import app.viewmodel2.IEAction
import app.viewmodel2.IEActionType
import com.teldarex.trinum.trinumdal.managers.UserManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * With no local user, accountItem stays null and the callback still receives null on the main
 * thread.
 */
suspend fun syncUserData(callback: (AccountItem?) -> Unit) {
    val localUser = UserManager.instance.user
    val accountItem = localUser?.run {
        // Copies the manager's ie onto the user before building, so localUser.ie below reads the
        // current value.
        this.ie = UserManager.instance.ie
        AccountItem(0).apply {
            phone = ""
            payload = listOf<IEAction>()
            reference = "12345678890"
            this.id = localUser.id
            socialPhotoUrl = avatar
            avatarUrl = avatarMedium
            // The birth date is kept under email, the e-mail under phone and the phone under
            // middleName: the profile, its editors and putMe (ClickDispatcher case 28) read them there.
            email = birthDate
            phone = localUser.email ?: ""
            city = ieLevel
            title = localUser.firstName
            firstName = localUser.lastName
            lastName = mothersLastName
            nickname = gender
            // A missing ieNumber or the literal text "null" in any case (for example "NULL")
            // leaves synopsis null.
            synopsis = if (ieNumber == null || ieNumber.equals("null", true)) null else ieNumber
            middleName = localUser.phone
            verified = phoneVerified ?: false
            // The flag 1 gives true, any other number gives false, and a null flag stays null;
            // receiveSms below follows the same rule.
            subscribed = receiveEmails?.let { it.toInt() == 1 }
            active = receiveSms?.let { it.toInt() == 1 }
            locale = zipCode
            itemOptions = localUser.ie?.run {
                IeCodeViewModel(this)
            }

            localUser.history?.run {
                val result = map {
                    ReservationViewModel(model = it)
                }
                if (result.isNotEmpty()) {
                    tags = ArrayList(result)
                }
            }
            payload = localUser
                .ieActions
                .orEmpty()
                .map {
                    // Only these three action strings map to a type; any other, such as "cancel",
                    // yields null and filterNotNull drops that entry.
                    val ieActionType = when (it.action) {
                        "sign-up" -> IEActionType.SIGN_UP
                        "renewal" -> IEActionType.RENEWAL
                        "migration" -> IEActionType.MIGRATION
                        else -> null
                    }
                    ieActionType?.run { IEAction(this, it.url.orEmpty(), it.title.orEmpty(), it.label.orEmpty()) }
                }.filterNotNull()
            // Runs after the history block above and replaces tags with a list built from
            // UserManager.instance.history, which becomes null when that history is null.
            tags = UserManager.instance.history?.mapTo(ArrayList()) { ReservationViewModel(model = it) }
            // Overrides the itemOptions set earlier only when the manager's ie is non-null.
            UserManager.instance.ie?.let {
                itemOptions = IeCodeViewModel(it)
            }
        }
    }

    // Deliver the result on the main thread
    withContext(Dispatchers.Main) {
        callback(accountItem)
    }
}

/** The suspend block that the user listeners launch to run [syncUserData] for [callback]. */
class UserDataSyncCoroutine(
    private val callback: Function1<*, *>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and passes the stored callback, cast to (AccountItem?) -> Unit, straight
     * to syncUserData.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = syncUserData(callback as (AccountItem?) -> Unit)
}
