// Stands for the SDK's answer to a remote API request that failed: the status code and its description.
package com.belrorix.camerakit.internal

import lens.model.LensRequest

class RemoteCallFailure(@JvmField val request: LensRequest, @JvmField val code: Int, @JvmField val message: String)
