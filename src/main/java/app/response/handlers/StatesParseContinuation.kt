/*
 * Parses a states response, whose data key holds an array directly rather than an object, into
 * StateModel entries on the response, then runs the callback on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.StateModel
import com.teldarex.trinum.trinumdal.responses.GetStatesResponse
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class StatesParseContinuation(
    private val response: GetStatesResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val jSONArray = array(response.response, "data")
    // A missing array leaves states unassigned; entries that are not JSON objects or that parse to
    // null are skipped.
    if (jSONArray != null) {
        response.states = ArrayList<StateModel>().apply {
            for (i in 0 until jSONArray.length()) {
                val jsonObject = jSONArray.get(i) as? JSONObject ?: continue
                StateModel.parse(jsonObject)?.let { add(it) }
            }
        }
    }
    withContext(Dispatchers.Main) { callback() }
}
}
