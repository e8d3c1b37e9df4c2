/*
 * Parses loop packages from the array nested at "data" inside the response's own "data" object,
 * dropping entries that are not JSON objects. It then runs store on the main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.LoopPackageModel
import com.teldarex.trinum.trinumdal.responses.GetLoopPackagesResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun loadLoopPackages(response: GetLoopPackagesResponse, store: () -> Unit) {
    response.response.obj("data")?.also { data ->
        response.packages = data.array("data")?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                val u = array.get(index)
                if (u !is JSONObject) return@mapNotNull null
                LoopPackageModel.mapFrom(u)
            }
        }
    }
    withContext(Dispatchers.Main) {
        store()
    }
}
