package com.teldarex.trinum.trinumdal.responses

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class GetMeResponse : BaseResponse() {
    override fun parseData(completion: () -> Unit) {
        // Reads nothing from response. It only moves completion onto a Default-dispatcher thread.
        CoroutineScope(Dispatchers.Default).launch {
            completion()
        }
    }
}
