package com.belrorix.camerakit.internal

/** Stands for the camera SDK's resolver of the resources a lens pipeline's transformers find. */
fun interface PipelineResourceResolver {
    fun resolve(resource: Any): Any?
}
