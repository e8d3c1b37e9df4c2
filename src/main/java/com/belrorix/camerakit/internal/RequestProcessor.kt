package com.belrorix.camerakit.internal

/** Stands for the camera SDK's processor of a lens's requests: gives the stream of answers to one request. */
fun interface RequestProcessor {
    fun process(request: Any?): Observable3
}
