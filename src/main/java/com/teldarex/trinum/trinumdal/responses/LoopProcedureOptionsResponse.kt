/*
 * Holds user info, link state, procedure options and a payment gateway; parseData passes this
 * response and completion to LoadLoopProcedureOptions on an IO scope.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.LoopProcedureOptionModel
import com.teldarex.trinum.trinumdal.models.UserInfoProcedureModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.LoadLoopProcedureOptions

class LoopProcedureOptionsResponse : BaseResponse() {
    var userInfo: UserInfoProcedureModel? = null
    /**
     * Nullable, but starts false, so it is null only if assigned null.
     */
    var linkCompleted: Boolean? = false
    var procedureOptions: List<LoopProcedureOptionModel> = listOf()
    /**
     * Empty string until assigned.
     */
    var paymentGateway: String = ""
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, LoadLoopProcedureOptions(this, completion, null), 3)
    }
}
