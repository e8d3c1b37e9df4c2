package com.belrorix.camerakit.internal

/** The camera SDK's saved state of a StreamHandler: its two held values and its flag. */
class HandlerSnapshot(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val flag: Boolean
)
