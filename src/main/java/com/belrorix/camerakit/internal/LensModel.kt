package com.belrorix.camerakit.internal

/** Stands for the camera SDK's lens model as sessions report it: the lens's info, whose id() names the lens. */
class LensModel(
    @JvmField val info: Info,
) {
    /** What a lens is reported by. */
    class Info(
        private val id: String,
    ) {
        fun id(): String = id
    }
}
