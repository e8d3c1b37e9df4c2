package com.teldarex.trinum.trinumdal.responses

/**
 * Base response for PUT push update
 */
open class PutFCMResponse: BaseResponse() {

    /**
     * The body is not read; completion runs synchronously on the caller's thread.
     */
    override fun parseData(completion: () -> Unit) {
        completion()
    }

}
