package com.belrorix.camerakit.internal

/** A shared helper selected by [kind]. */
class CodecHelper(@JvmField val kind: Int) : ValueConverter {
    companion object {
        /** The shared helper of kind 0. */
        @JvmField
        val INSTANCE = CodecHelper(0)
    }
}
