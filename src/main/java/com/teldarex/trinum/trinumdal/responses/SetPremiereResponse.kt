package com.teldarex.trinum.trinumdal.responses

/**
 * Base response for setting the premiere
 */
open class SetPremiereResponse : BaseResponse() {

    /**
     * The body is not read; completion is called directly on this thread.
     */
    override fun parseData(completion: () -> Unit) {
            completion()
    }

}
