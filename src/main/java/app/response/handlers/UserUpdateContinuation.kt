/*
 * Applies the "data" object of a profile update response in place to the user held by UserManager,
 * and then runs the callback on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.responses.PutMeResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserUpdateContinuation(
    private val response: PutMeResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val user = UserManager.instance.user
        // An update never creates a user. With no current user the response data is ignored and
        // only the callback runs.
        if(user != null) {

            var data = response.response.obj("data");
            if(data != null) {
                // updates the existing user in place
                UserModel.parse(data, user);
            }

            UserManager.instance.user = user;

        }

        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
