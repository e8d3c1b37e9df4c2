/*
 * Handles a login response. It parses the user from "user_info", stores the access token in the
 * user preferences and makes the parsed user current, then runs the callback on the main
 * dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.responses.PostLoginResponse
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.objValue
import com.teldarex.trinum.trinumdal.utils.string
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginResultHandler(
    private val response: PostLoginResponse,
    private val handler: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
  obj(response.response, "data")?.let { data ->
    val user = UserModel.parse(objValue(data, "user_info"))
    // A missing token leaves any stored token unchanged, while the new user is still set below.
    string(data, "access_token")?.let {
      TrinumDal.getInstance().userPrefs.userToken = it
    }
    UserManager.instance.user = user
  }

  withContext(Dispatchers.Main) { handler() }
}
}
