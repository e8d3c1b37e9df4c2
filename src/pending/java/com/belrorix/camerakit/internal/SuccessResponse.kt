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
) : LensResult(description, body, contentType, headers, statusCode)
