// Stands for the SDK's source of remote API specs: the callback gets the specs by id, or the error.
package com.belrorix.camerakit.internal

interface RemoteSpecsSource {
    fun fetchRemoteApiSpecs(callback: SpecsCallback)
}
