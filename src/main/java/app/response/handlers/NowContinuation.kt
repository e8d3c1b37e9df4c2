/*
 * Collects NowModel entries from the array nested at data.data in the response. It stores them as
 * nows and then runs the callback on the main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.NowModel
import com.teldarex.trinum.trinumdal.responses.GetNowResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class NowContinuation(
    private val response: GetNowResponse,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {


        var data = response.response.obj("data");

        // The list is read from a "data" array inside the outer "data" object, not from the top
        // level of the response.
        var articles = data?.array("data")

        // nows is null when either level is missing. Items that aren't JSON objects, or that
        // NowModel.parse returns null for, are dropped, so 4 items with 2 bad ones give a list of
        // 2.
        response.nows = articles?.let {
            val nows = ArrayList<NowModel>()
            for (i in 0 until articles.length()) {
                var jsonObject = articles.get(i) as? JSONObject ?: continue
                var grid: NowModel = NowModel.parse(jsonObject) ?: continue
                nows.add(grid)
            }

            nows
        }

        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
