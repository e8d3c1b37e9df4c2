/*
 * Holds tickets returned for a coupon; TicketListLoader, launched on an IO scope, receives this
 * response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.input.CouponInfoInputModel
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.TicketListLoader

open class PostCouponInfoResponse(input: CouponInfoInputModel) : BaseResponse() {

    var tickets: ArrayList<MovieTicketModel>? = null
    /**
     * Set at construction from the input's code, before parseData ever runs.
     */
    var coupon: String? = input.code

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, TicketListLoader(this, completion, null), 3)
    }
}
