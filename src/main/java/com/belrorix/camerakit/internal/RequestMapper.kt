package com.belrorix.camerakit.internal

/** Stands for the camera SDK's request mapper (kind 24): maps each request to its processor's answers. */
class RequestMapper(
    @JvmField val processor: RequestProcessor,
    @JvmField val kind: Int,
) : Function3 {
    override fun apply(value: Any?): Any = processor.process(value)
}
