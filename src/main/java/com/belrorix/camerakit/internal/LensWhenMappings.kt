// Stands for the SDK's lookup tables from a lens request's enums (by ordinal) to the engine's cases.
package com.belrorix.camerakit.internal

object LensWhenMappings {
    @JvmField
    val apiLevel = IntArray(LensApplyRequest.ApiLevel.values().size) { it + 1 }

    @JvmField
    val userDataAccess = IntArray(LensApplyRequest.UserDataAccess.values().size) { it + 1 }
}
