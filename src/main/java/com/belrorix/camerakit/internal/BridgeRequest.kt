package com.belrorix.camerakit.internal

/**
 * A lens's request for a URI: its id, the lens it came from, the URI, the body, the method and
 * content type, the request headers (its metadata), whether it is unary (one response) and whether
 * it was cancelled. The responses to it carry the same id and URI.
 */
class BridgeRequest(
    @JvmField val id: NonEmptyString,
    @JvmField val lensId: AbstractPayload,
    @JvmField val uri: String,
    @JvmField val body: ByteArray,
    @JvmField val method: String,
    @JvmField val contentType: String,
    @JvmField val headers: Map<String, String>,
    @JvmField val unary: Boolean,
    @JvmField val cancelled: Boolean
) {
    /** The request's metadata: the same map as [headers], under the name some users read. */
    @JvmField val metadata: Map<String, String> = headers

    /** The request's URI, under the name some users read. */
    @JvmField val url: String = uri

    /** The request's id, under the name some users read. */
    @JvmField val requestId: NonEmptyString = id

    /** The request's content type, under the name the cancelled-request response reads. */
    @JvmField val extras: String = contentType

    /** A GET request of no particular lens, with the given headers. */
    constructor(id: NonEmptyString, uri: String, body: ByteArray, headers: Map<String, String>) :
        this(id, EmptyLifecycle.INSTANCE, uri, body, "GET", "", headers, false, false)
}
