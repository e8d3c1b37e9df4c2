package com.teldarex.trinum.trinumdal.responses

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class GetMeResponse : BaseResponse() {
    override fun parseData(completion: () -> Unit) {
        // The user read from the response updates the stored one (UserFetchContinuation), then
        // completion runs on the main thread.
        CoroutineScope(Dispatchers.Default).launch(block = app.response.handlers.UserFetchContinuation(this, completion))
    }
}
