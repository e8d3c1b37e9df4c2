/*
 * Billing-agreement creation response with an optional transaction; parseData passes this response
 * and the completion callback to BillingAgreementContinuation, launched on the IO dispatcher.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.TransactionModel
import app.response.handlers.BillingAgreementContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class postCreateBillingAgreementResponse : BaseResponse() {

    var transaction: TransactionModel? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = BillingAgreementContinuation(this, completion, null))
    }
}
