/*
 * Parses the whole data object as an IECodeModel into newIE on a Default-dispatcher coroutine;
 * newIE stays null when data is not an object.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.IECodeModel
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class GetMeIEDetailsResponse : BaseResponse() {
    var newIE: IECodeModel? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            newIE = response.obj("data")?.let { IECodeModel.parse(it) }
            completion()
        }
    }
}
