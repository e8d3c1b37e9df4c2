/*
 * Copies the status, the member id, the email-sent flag and the parsed IE code from a validation
 * response's "data" onto the response itself, then runs the callback on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.IECodeModel
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IeCodeValidationHandler(
    private val response: PostMeIECodeValidateResponse,
    private val handler: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
  // If "data" is absent, all four fields keep their earlier values and the callback still runs.
  obj(response.response, "data")?.let { data ->
    response.status = string(data, "status")
    response.memberId = string(data, "member_id")
    response.sendEmailForNIP = boolean_(data, "email_sent")
    response.ie = IECodeModel.parse(data)
  }

  withContext(Dispatchers.Main) { handler() }
}
}
