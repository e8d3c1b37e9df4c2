package com.teldarex.trinum.trinumdal.responses

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class GetMeIEPointsResponse : BaseResponse() {

    override fun parseData(completion: () -> Unit) {
        // Reads nothing from response; completion is handed back on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Main) { completion() }
        }
    }
}
