package com.belrorix.camerakit.internal

/** Stands for the camera SDK's lens transformer in a lens pipeline: finds the resource a lens needs (or none) and gives the lens changed by the resolved resource. */
interface PipelineLensTransformer {
    fun findResource(lens: Lens): Any?

    fun transform(lens: Lens, resolved: Any?): Lens
}
