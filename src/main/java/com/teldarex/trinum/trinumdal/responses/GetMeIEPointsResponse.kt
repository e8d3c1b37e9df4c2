package com.teldarex.trinum.trinumdal.responses

import app.response.handlers.IePointsContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class GetMeIEPointsResponse : BaseResponse() {

    override fun parseData(completion: () -> Unit) {
        // The member's points details are parsed onto UserManager's ie on a Default-dispatcher thread.
        CoroutineScope(Dispatchers.Default).launch {
            IePointsContinuation(this@GetMeIEPointsResponse, completion)(this)
        }
    }
}
