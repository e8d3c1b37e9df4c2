/*
 * Takes the data object of a settings response, persists it through SettingsPrefManager, parses it
 * into the response's settings and then runs the callback on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.SettingsPrefManager
import com.teldarex.trinum.trinumdal.models.SettingsModel
import com.teldarex.trinum.trinumdal.responses.GetSettingsResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsParseContinuation(
    private val response: GetSettingsResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val obj = obj(response.response, "data")
    // With no data object, neither the stored preferences nor response.settings are touched, but
    // the callback still runs.
    if (obj != null) {
        SettingsPrefManager.instance.setSettings(obj)
        response.settings = SettingsModel.parse(obj)
    }
    withContext(Dispatchers.Main) { callback() }
}
}
