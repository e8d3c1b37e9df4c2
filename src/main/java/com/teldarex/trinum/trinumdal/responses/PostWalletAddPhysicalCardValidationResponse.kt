/*
 * Card-validation response holding an isValid flag that starts false and an optional card;
 * parseData hands this response and the completion callback to WalletCardValidationContinuation in
 * a new IO-dispatcher coroutine.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.WalletCardModel
import app.response.handlers.WalletCardValidationContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostWalletAddPhysicalCardValidationResponse : BaseResponse() {

    var isValid: Boolean = false
    var card: WalletCardModel? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = WalletCardValidationContinuation(this, completion, null))
    }

}
