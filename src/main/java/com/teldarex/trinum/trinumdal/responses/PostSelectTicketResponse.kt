/*
 * Ticket-selection response with an optional transaction; parseData never calls completion itself
 * but passes it, with this response, to SelectTicketContinuation running in a fresh IO-dispatcher
 * coroutine.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.TransactionModel
import app.response.handlers.SelectTicketContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class PostSelectTicketResponse : BaseResponse() {

    var transaction: TransactionModel? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = SelectTicketContinuation(this, completion, null))

    }
}
