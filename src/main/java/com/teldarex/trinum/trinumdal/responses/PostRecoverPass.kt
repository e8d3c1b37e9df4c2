/*
 * Parses nothing; parseData only calls completion right away.
 */
package com.teldarex.trinum.trinumdal.responses

open class PostRecoverPass : BaseResponse() {

    override fun parseData(completion: () -> Unit) {
        completion()
    }
}
