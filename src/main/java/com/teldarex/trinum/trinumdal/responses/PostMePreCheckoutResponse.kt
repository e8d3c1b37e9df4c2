/*
 * Holds a PayPal single-click flag, beneficial tickets and candy bar favorites; PreCheckoutLoader
 * on an IO scope receives this response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.PreCheckoutLoader

open class PostMePreCheckoutResponse : BaseResponse() {
    var paypalSingleClick: Boolean? = null
    /**
     * Both lists start empty, while the flag above starts null.
     */
    var beneficialTickets: List<MovieTicketModel> = listOf()
    var candyBarFavorites: List<String> = listOf()
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, PreCheckoutLoader(this, completion, null), 3)
    }
}
