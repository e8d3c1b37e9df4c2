/*
 * Maps the data object to an IECardModel on a Default-dispatcher coroutine, leaving ieCardModel
 * null when data is not an object, then calls completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class GetMeIECardResponse : BaseResponse() {
    var ieCardModel: IECardModel? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            ieCardModel = response.obj("data")?.let { IECardModel.mapFrom(it) }
            completion()
        }
    }
}
