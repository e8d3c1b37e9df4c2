// Stands for the camera SDK's lens controller: what a turned-on lens is followed with (its clock,
// each lens's state, the activation, readiness and event streams, and the frame sampling interval).
package com.belrorix.camerakit.internal

import java.util.concurrent.TimeUnit

class LensController(
    @JvmField val clock: Clock2,
    @JvmField val lensStates: Map<LensRef, Any>,
    @JvmField val activations: Observable3,
    @JvmField val readiness: Observable3,
    @JvmField val events: Observable3,
    @JvmField val interval: Long,
    @JvmField val intervalUnit: TimeUnit
)
