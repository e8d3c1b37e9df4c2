/*
 * Holds a transaction and a message list; PaymentSuggestionsLoader on an IO scope receives this
 * response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.TransactionModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.PaymentSuggestionsLoader

open class PostPaymentSuggestionsResponse: BaseResponse() {
    var transaction: TransactionModel? = null
    /**
     * Empty by default, while transaction starts null.
     */
    var messages: List<String> = listOf()
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, PaymentSuggestionsLoader(this, completion, null), 3)
    }
}
