package com.belrorix.camerakit.internal

/**
 * Stands for the camera SDK's function bound to one object. Kind 20 makes a frame processor with a
 * processors factory; kind 22 refreshes the auth tokens and hands its value on.
 */
class BoundFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function3 {
    override fun apply(value: Any?): Any? =
        when (kind) {
            22 -> {
                (target as MimeTypeMapStub.Tokens).refresh()
                value
            }
            20 -> (target as Processors.Factory).create(value)
            else -> throw IllegalStateException("No function for kind $kind")
        }
}
