// Stands for the SDK's callback of a remote API specs fetch.
package com.belrorix.camerakit.internal

interface SpecsCallback {
    fun onResult(specs: Map<*, *>)

    fun onError(error: Throwable)
}
