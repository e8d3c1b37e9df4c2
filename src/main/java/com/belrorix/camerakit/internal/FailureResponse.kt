package com.belrorix.camerakit.internal

/** A response with an error status to the given request. */
class FailureResponse(
    @JvmField val request: BridgeRequest,
    statusCode: Int,
    description: String,
    body: ByteArray,
    headers: Map<String, String>,
    contentType: String
) : UriResponseSource(description, body, contentType, headers, statusCode) {
    override fun request(): BridgeRequest = request
}
