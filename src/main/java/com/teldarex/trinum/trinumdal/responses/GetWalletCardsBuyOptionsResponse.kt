/*
 * Holds wallet card buy options; WalletCardsBuyOptionsParseContinuation, launched on an IO scope,
 * receives this response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.WalletCardBuyOptionModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import parsers.WalletCardsBuyOptionsParseContinuation

class GetWalletCardsBuyOptionsResponse : BaseResponse() {

    /**
     * Starts as an empty list rather than null, so readers need no null check even before parsing.
     */
    var buyOptionsCategories: List<WalletCardBuyOptionModel> = listOf()

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, WalletCardsBuyOptionsParseContinuation(this, completion, null), 3)
    }
}
