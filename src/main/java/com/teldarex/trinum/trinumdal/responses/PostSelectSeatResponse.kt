/*
 * Seat-selection response holding an optional transaction; parseData hands itself and the
 * completion callback to SelectSeatLoader, launched in a new IO-dispatcher coroutine, and returns
 * without waiting.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.TransactionModel
import app.response.handlers.SelectSeatLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class PostSelectSeatResponse : BaseResponse() {

    var transaction: TransactionModel? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = SelectSeatLoader(this, completion, null))
    }
}
