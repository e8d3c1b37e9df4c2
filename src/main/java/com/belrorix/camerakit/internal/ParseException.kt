package com.belrorix.camerakit.internal

/** Stands for the camera SDK's error response to a remote API request: the request, its HTTP status code and why. */
class ParseException(
    @JvmField val request: ApiRequest,
    @JvmField val code: Int,
    message: String,
) : Exception(message)
