/*
 * Reads a list of cinemas from the data array on a Default-dispatcher coroutine, parsing each
 * element before signalling completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetBillboardByZoneResponse : BaseResponse() {
    var cinemas: ArrayList<CinemaModel>? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            // Null parse results are skipped, and cinemas stays null when there is no data array,
            // as in the other cinema responses.
            cinemas = response.array("data")?.let { array ->
                (0 until array.length()).mapNotNullTo(ArrayList<CinemaModel>()) {
                    CinemaModel.parse(array.getJSONObject(it))
                }
            }
            completion()
        }
    }
}
