/*
 * Reads two lists, catalog categories and blocks, from the data object on a Default-dispatcher
 * coroutine and then invokes completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.CandyBarBlockModel
import com.teldarex.trinum.trinumdal.models.CandyBarCategoryModel
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetCatalogResponse : BaseResponse() {
    var catalog: List<CandyBarCategoryModel>? = null
    var blocks: List<CandyBarBlockModel>? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            // If data is not read as an object, both lists stay null. Each list is set on its own,
            // so a body with only catalog leaves blocks null.
            response.obj("data")?.let { data ->
                catalog = data.array("catalog")?.let { array ->
                    (0 until array.length()).mapNotNull { CandyBarCategoryModel.parse(array.getJSONObject(it)) }
                }
                blocks = data.array("blocks")?.let { array ->
                    (0 until array.length()).mapNotNull { CandyBarBlockModel.parse(array.getJSONObject(it)) }
                }
            }
            completion()
        }
    }
}
