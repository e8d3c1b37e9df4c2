/*
 * Picks one splash screen from the screens array in a splash response, saves the chosen JSON
 * through SettingsPrefManager and parses it into the response's splash. It then runs the callback
 * on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.SettingsPrefManager
import com.teldarex.trinum.trinumdal.models.SplashModel
import com.teldarex.trinum.trinumdal.responses.GetSplashResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SplashParseContinuation(
    private val response: GetSplashResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val obj = obj(response.response, "data")
    val array = obj?.let { array(obj, "screens") }
    if (array != null) {
        val list = ArrayList<JSONObject?>(array.length()).apply {
            for (i in 0 until array.length()) {
                // Entries that are not objects are kept as null rather than skipped, so the random
                // pick may be null. In that case nothing is saved and SplashModel.parse receives
                // null, which also happens for an empty list.
                add(array.get(i) as? JSONObject)
            }
        }
        // One of the configured screens is picked at random
        val obj2 = list.takeIf { it.isNotEmpty() }?.random()?.let {
            SettingsPrefManager.instance.setSplash(it)
            it
        }
        response.splash = SplashModel.parse(obj2)
    }
    withContext(Dispatchers.Main) { callback() }
}
}
