package com.belrorix.camerakit.internal

/**
 * A lens's request for a URI: its id, the URI, the request headers and the body. The responses
 * to it carry the same id and URI.
 */
class BridgeRequest(
    @JvmField val id: NonEmptyString,
    @JvmField val uri: String,
    @JvmField val body: ByteArray,
    @JvmField val headers: Map<String, String>
)
