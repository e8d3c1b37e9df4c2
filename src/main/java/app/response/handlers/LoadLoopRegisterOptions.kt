/*
 * Serves as a suspend lambda that applies the loop registration data block to the response and
 * then calls the collector on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.LoopProcedureOptionModel
import com.teldarex.trinum.trinumdal.responses.LoopRegisterOptionsResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoadLoopRegisterOptions(
    private val response: LoopRegisterOptionsResponse,
    private val collector: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

    // If data is missing, neither options nor paymentGateway changes.
    obj(response.response, "data")?.let { data ->

        val options = array(data, "options")?.let { opts ->
            ArrayList<LoopProcedureOptionModel>().apply {
                // Elements are kept only when they are JSON objects accepted by
                // LoopProcedureOptionModel.mapFrom.
                for (i in 0 until opts.length()) {
                    (opts.get(i) as? JSONObject)?.let {
                        LoopProcedureOptionModel.mapFrom(it)?.let {
                            add(it)
                        }
                    }
                }
            }
        }

        // Options are only replaced when the response carries them
        if (options != null) response.options = options
        // Unlike options, the gateway is always reset, falling back to the empty string when the
        // key is absent.
        response.paymentGateway = string(data, "payment_gateway") ?: ""
    }

    // The collector runs whether or not data was present.
    withContext(Dispatchers.Main) {
        collector()
    }
}
}
