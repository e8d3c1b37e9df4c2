/*
 * Holds wallet cards; parseData launches LoadWalletCards on an IO scope with this response and
 * completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.WalletCardModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.LoadWalletCards

class GetWalletCardsResponse : BaseResponse() {
    /**
     * Empty list by default, never null.
     */
    var cards: List<WalletCardModel> = listOf()
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, LoadWalletCards(this, completion, null), 3)
    }
}
