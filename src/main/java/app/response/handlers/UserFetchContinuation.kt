/*
 * Loads a fetched profile into UserManager: an existing user is updated in place from the "data"
 * object, and otherwise a new UserModel is parsed and stored. The callback then runs on the main
 * dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.responses.GetMeResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserFetchContinuation(
    private val response: GetMeResponse,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val user = UserManager.instance.user
        if(user != null) {

            var data = response.response.obj("data");
            if(data != null) {
                // updates the existing user in place
                UserModel.parse(data, user);
            }

            // Assigns the same instance back to UserManager's user, even when "data" was missing
            // and nothing was parsed.
            UserManager.instance.user = user;

        } else {
            var data = response.response.obj("data");
            // With no current user and no "data" object, UserManager's user stays null.
            if(data != null) {
                UserManager.instance.user = UserModel.parse(data)
            }
        }

        // The parsing above runs in the invoking context, and only the callback is moved to the
        // main dispatcher.
        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
