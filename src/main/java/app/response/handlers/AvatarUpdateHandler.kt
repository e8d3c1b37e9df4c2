/*
 * Applies the "data" object of an avatar response to the current user, then runs the callback on
 * the main dispatcher. The class is itself a suspend lambda over a CoroutineScope, so it can be
 * launched as a block directly.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.responses.PostMeAvatarResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvatarUpdateHandler(
    private val response: PostMeAvatarResponse,
    private val handler: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
  UserManager.instance.user?.let { user ->
    obj(response.response, "data")?.let { data ->
      UserModel.parse(data, user)
    }
    UserManager.instance.user = user
  }

  // Runs even when no user is set or "data" is absent.
  withContext(Dispatchers.Main) { handler() }
}
}
