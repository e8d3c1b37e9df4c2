package com.belrorix.camerakit.internal

/** Stands for the camera SDK's frame processors: a Factory makes the frame processor for a given processor. */
object Processors {
    fun interface Factory {
        fun create(processor: Any?): Any
    }
}
