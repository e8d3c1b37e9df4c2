/*
 * Carries parsed settings; parseData launches SettingsParseContinuation on an IO-dispatcher scope,
 * passing this response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.SettingsModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.SettingsParseContinuation

open class GetSettingsResponse : BaseResponse() {
    /**
     * Starts null; parseData never assigns it directly.
     */
    var settings: SettingsModel? = null
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, SettingsParseContinuation(this, completion, null), 3)
    }
}
