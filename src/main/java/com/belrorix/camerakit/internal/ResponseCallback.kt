package com.belrorix.camerakit.internal

import java.io.Serializable

/**
 * Receives the one response that answers a lens's URI request. It is kept in a consumer's
 * Serializable slot (RemoteUriResponseConsumer), so it is Serializable.
 */
fun interface ResponseCallback : Serializable {
    fun onResponse(response: LensResult)
}
