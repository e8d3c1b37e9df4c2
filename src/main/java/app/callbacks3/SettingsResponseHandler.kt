/*
 * Treats the value given to invoke as a settings or splash response, picked by index, and passes
 * it to build inside a ManagerResponseHandler. That handler holds the settings interface and a
 * fixed selector: 12 for index 0 and 11 for any other index.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.responses.GetSettingsResponse
import com.teldarex.trinum.trinumdal.responses.GetSplashResponse

/**
 * Builds settings or splash responses, selected by [index], each with a CallbackTask
 * for the settings interface.
 */
class SettingsResponseHandler(
    val settingsInterface: SettingsManager.SettingsManagerInterface?,
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val response = value as GetSettingsResponse
                response.build(
                    ManagerResponseHandler(
                        settingsInterface,
                        response,
                        12
                    )
                )
            }
            else -> {
                // Any index but 0 reaches this cast, which throws if value is null or is not a
                // splash response.
                val response = value as GetSplashResponse
                response.build(
                    ManagerResponseHandler(
                        settingsInterface,
                        response,
                        11
                    )
                )
            }
        }
    }
}
