package com.belrorix.camerakit.internal

/** Stands for the camera SDK's HTTP-style request a lens makes to a remote API: where to, how and with what content type. */
class ApiRequest(
    @JvmField val url: String,
    @JvmField val method: String,
    @JvmField val contentType: String?,
)
