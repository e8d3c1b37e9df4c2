/*
 * Parses the "data" object of an IE details response into an IECodeModel, together with the
 * current ie from UserManager. It stores the result as newIE on the response and then calls the
 * callback on the main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.IECodeModel
import com.teldarex.trinum.trinumdal.responses.GetMeIEDetailsResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IeDetailsContinuation(
    private val response: GetMeIEDetailsResponse,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        var ie = UserManager.instance.ie
        // ie is read before parsing and may be null, and newIE becomes null when the response has
        // no "data" object.
        var ieCode = response.response.obj("data")?.let { IECodeModel.parse(it, ie) };
        response.newIE = ieCode

        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
