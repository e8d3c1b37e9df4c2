// Stands for the SDK's text of a native engine exception.
package com.belrorix.camerakit.internal

import com.dalmenix.sdk.exception.DalmenixSdkException

object ErrorMessages {
    @JvmStatic
    fun describe(exception: DalmenixSdkException): String =
        "Native exception ${exception.exceptionName}: ${exception.message}"
}
