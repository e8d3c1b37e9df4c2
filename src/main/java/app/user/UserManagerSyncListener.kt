package app.user

import app.profile.PinCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [UserManager] listener that forwards errors to [errorCallback] and, after a NIP update,
 * runs [repository] from a background coroutine.
 * All other events keep the interface's default handling.
 *
 * @param repository The [PinCallback] run after onPostMeIENipUpdate.
 * @param errorCallback The [PinCallback] invoked with errors reported to [onError].
 */
class UserManagerSyncListener(
    val repository: PinCallback,
    val errorCallback: PinCallback
) : UserManager.UserManagerInterface {

    /**
     * The default handling runs before errorCallback.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        errorCallback.invoke(error)
    }

    override fun onPostMeIENipUpdate() {
        super.onPostMeIENipUpdate()

        // The user's data is synced off the calling thread
        val lambda: suspend () -> Unit = { syncUserData(repository) }
        // A new scope per update, so nothing shown cancels this job. repository gets the synced
        // account on the main thread, after this method has returned.
        CoroutineScope(Dispatchers.Default).launch { lambda() }
    }
}
