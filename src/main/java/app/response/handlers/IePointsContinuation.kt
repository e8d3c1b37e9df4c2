/*
 * Builds a list of IE point entries from the "data" array of a points response. It stores the list
 * on the ie held by UserManager and then invokes the callback on the main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.IEPointModel
import com.teldarex.trinum.trinumdal.responses.GetMeIEPointsResponse
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class IePointsContinuation(
    private val response: GetMeIEPointsResponse,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        var ie = UserManager.instance.ie;
        // With no ie in UserManager the parsed points are not stored anywhere, but the callback
        // still runs.
        if(ie != null) {
            var data = response.response.array("data");
            val IePoint: ArrayList<IEPointModel>?
            if(data != null) {
                IePoint = ArrayList()

                for (i in 0 until data.length()) {
                    // entries that are not JSON objects are skipped
                    var jsonObject = data.get(i) as? JSONObject ?: continue
                    var contract: IEPointModel? = IEPointModel.parse(jsonObject)
                    // Entries for which IEPointModel.parse returns null are left out, so the list
                    // can be shorter than the array; for example, 3 entries with one unparseable
                    // give a list of 2.
                    if (contract != null) {

                        IePoint.add(contract);
                    }
                }
            } else {
                // A missing "data" array clears pointsDetail to null, while an empty array gives
                // an empty list.
                IePoint = null
            }

            ie.pointsDetail = IePoint;
        }

        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
