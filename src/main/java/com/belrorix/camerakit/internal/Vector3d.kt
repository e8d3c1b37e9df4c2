package com.belrorix.camerakit.internal

/** A mutable vector of three doubles. */
class Vector3d(
    @JvmField var x: Double = 0.0,
    @JvmField var y: Double = 0.0,
    @JvmField var z: Double = 0.0,
)
