package com.belrorix.camerakit.internal

/**
 * Stands for the camera SDK's token step after a remote call (kind 0): the call's response passes
 * on; an unauthorized response (status 401) also has [refresh] run on [scheduler], so the next
 * call gets a new token.
 */
class AuthorizedCall(
    @JvmField val kind: Int,
    @JvmField val tokens: MimeTypeMapStub.Tokens,
    @JvmField val scheduler: Scheduler,
    @JvmField val refresh: Function3,
) : Function3 {
    override fun apply(value: Any?): Any? {
        if (value is ParseException && value.code == 401) {
            scheduler.scheduleDirect { refresh.apply(tokens) }
        }
        return value
    }
}
