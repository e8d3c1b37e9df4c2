/*
 * Holds member id, status, email flag and IE code model; IeCodeValidationHandler, launched on an
 * IO scope, receives this response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.IECodeModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.IeCodeValidationHandler

open class PostMeIECodeValidateResponse: BaseResponse() {

    var memberId: String? = null
    var status: String? = null
    var sendEmailForNIP: Boolean? = null
    var ie: IECodeModel? = null

    /**
     * Status values as string constants; this class itself never compares status against them.
     */
    companion object {
        const val COMPLETE_STATUS = "completed"
        const val REQUIRE_BARCODE_STATUS = "require-barcode"
    }

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, IeCodeValidationHandler(this, completion, null), 3)
    }
}
