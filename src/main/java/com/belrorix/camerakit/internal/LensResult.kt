package com.belrorix.camerakit.internal

/** A response to a lens's URI request: a SuccessResponse or a FailureResponse. */
abstract class LensResult(
    @JvmField val description: String,
    @JvmField val body: ByteArray,
    @JvmField val contentType: String,
    @JvmField val headers: Map<String, String>,
    @JvmField val statusCode: Int
)
