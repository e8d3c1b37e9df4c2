/*
 * Fills nows from the data array on a Default-dispatcher coroutine, using a mutable ArrayList,
 * then calls completion, which BaseResponse.build posts to the main thread.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.NowModel
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetNowResponse : BaseResponse() {
    var nows: ArrayList<NowModel>? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            // nows is null, not empty, when no data array is read.
            nows = response.array("data")?.let { array ->
                (0 until array.length()).mapNotNullTo(ArrayList<NowModel>()) {
                    NowModel.parse(array.getJSONObject(it))
                }
            }
            completion()
        }
    }
}
