/*
 * Parses nothing; parseData calls completion at once, on the caller's thread.
 */
package com.teldarex.trinum.trinumdal.responses

open class PostDeleteMyAccountResponse : BaseResponse() {

    override fun parseData(completion: () -> Unit) {
        completion()
    }
}
