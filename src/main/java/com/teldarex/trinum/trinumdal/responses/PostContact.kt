/*
 * Reads status from the response's data object synchronously, then calls completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string

open class PostContact : BaseResponse() {
    var isSuccess: String? = null

    override fun parseData(completion: () -> Unit) {
        val d = obj(response, "data")
        // Stays null when obj returns null for data.
        isSuccess = d?.string("status")
        completion()
    }
}
