// Stands for the SDK's request to apply one lens: its id, how it is applied with the others, its render
// options, launch metadata, API level and user data access.
package com.belrorix.camerakit.internal

class LensApplyRequest(
    @JvmField val lensId: NonEmptyString,
    @JvmField val applicationStrategy: Any?,
    @JvmField val renderOptions: RenderOptions,
    @JvmField val launchMetadata: ByteArray,
    @JvmField val apiLevel: ApiLevel,
    @JvmField val userDataAccess: UserDataAccess
) {
    /** Where the lens renders among the others; null keeps the engine's own value. */
    class RenderOptions(@JvmField val renderOrder: Int?, @JvmField val chainGroup: Int?)

    enum class ApiLevel { PUBLIC, PRIVATE, DEV }

    enum class UserDataAccess { UNRESTRICTED, RESTRICTED }

    override fun toString(): String = "LensApplyRequest(lensId=${lensId.text}, applicationStrategy=$applicationStrategy)"
}
