package com.teldarex.trinum.trinumdal.responses

class PostMeActivateChallengeResponse : BaseResponse() {
    /**
     * parseData runs only for a reply without error, so success is true exactly then.
     */
    var success: Boolean = false

    override fun parseData(completion: () -> Unit) {
        success = true
        completion()
    }
}
