// The SDK's lens session state that names the handler its errors go to (PercentCodec kind 18 keeps the
// states whose handler is the fallback one); named apart from the LensState family.
package com.belrorix.camerakit.internal

interface ErrorHandlingState {
    fun getErrorHandler(): Any?
}

/** The handler that lens errors fall back to when no lens-specific handler takes them. */
class FallbackHandler
