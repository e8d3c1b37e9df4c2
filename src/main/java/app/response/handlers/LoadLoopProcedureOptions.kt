/*
 * Serves as a suspend lambda that copies the loop procedure data block into the response and then
 * calls the collector on the main dispatcher. It fills the link flag, option list, payment gateway
 * and user info from that one data object.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.LoopProcedureOptionModel
import com.teldarex.trinum.trinumdal.models.UserInfoProcedureModel
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoadLoopProcedureOptions(
    private val response: LoopProcedureOptionsResponse,
    private val collector: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

    // Without a data object, no field is touched, but the collector below still runs.
    obj(response.response, "data")?.let { data ->
        response.linkCompleted = boolean(data, "link_completed")
        val options =
            array(data, "options")?.let { opts ->
                ArrayList<LoopProcedureOptionModel>().apply {
                    for (i in 0 until opts.length()) {
                        // An option is kept only if it is a JSON object and
                        // LoopProcedureOptionModel.mapFrom returns non-null.
                        val option = (opts.get(i) as? JSONObject)
                        option?.let {
                            LoopProcedureOptionModel.mapFrom(it)?.let {
                                add(it)
                            }
                        }
                    }
                }
            }

        // A missing options array is stored as an empty list, so procedureOptions is never set to
        // null here.
        response.procedureOptions = options ?: emptyList()
        // An absent gateway becomes the empty string rather than null.
        response.paymentGateway = string(data, "payment_gateway") ?: ""
        // An absent user_info object sets userInfo to null, replacing any earlier value.
        response.userInfo = obj(data, "user_info")?.let { ui ->
            UserInfoProcedureModel.mapFrom(ui)
        }
    }

    withContext(Dispatchers.Main) {
        collector()
    }
}
}
