package com.belrorix.camerakit.internal

/** Stands for the camera SDK's lens pipeline: the transformers lenses go through, in order, and the resolver of the resources they find. */
class LensPipeline(
    @JvmField val transformers: List<*>,
    @JvmField val resolver: Any,
)
