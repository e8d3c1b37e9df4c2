package com.belrorix.camerakit.internal

/** A response with a 2xx status, for the request with this id and URI. */
class SuccessResponse(
    @JvmField val id: NonEmptyString,
    @JvmField val uri: String,
    description: String,
    body: ByteArray,
    contentType: String,
    headers: Map<String, String>,
    statusCode: Int
) : UriResponseSource(description, body, contentType, headers, statusCode) {
    /** The request answered: the one with this id and URI. */
    override fun request(): BridgeRequest = BridgeRequest(id, uri, ByteArray(0), emptyMap())

    /**
     * The form with defaults that the Java callers use: bit 32 of mask leaves the headers
     * empty, and the status is 200 (bit 64, always set by them); marker is unused.
     */
    constructor(
        id: NonEmptyString,
        uri: String,
        description: String,
        body: ByteArray,
        contentType: String,
        headers: Map<String, String>?,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        id,
        uri,
        description,
        body,
        contentType,
        if ((mask and 32) != 0 || headers == null) emptyMap() else headers,
        200
    )
}
