/*
 * Maps each element of the data array to a loop package on a Default-dispatcher coroutine and then
 * calls completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.LoopPackageModel
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetLoopPackagesResponse : BaseResponse() {
    /**
     * Unlike most list responses here, packages starts empty and falls back to empty when data has
     * no array, so this parse never leaves it null.
     */
    var packages: List<LoopPackageModel>? = listOf()

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            packages = response.array("data")?.let { array ->
                (0 until array.length()).mapNotNull { LoopPackageModel.mapFrom(array.getJSONObject(it)) }
            } ?: listOf()
            completion()
        }
    }
}
