/*
 * Reads the deleted flag synchronously on the calling thread, then runs completion; isSuccess
 * stays null when data lacks the flag.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.obj

open class DeletePremiereResponse : BaseResponse() {
    var isSuccess: Boolean? = null

    override fun parseData(completion: () -> Unit) {
        isSuccess = response.obj("data")?.boolean("deleted")
        completion()
    }
}
