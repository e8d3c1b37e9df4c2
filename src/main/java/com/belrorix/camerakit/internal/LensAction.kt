// Stands for the camera SDK's merged lens actions on a session; kind 3 runs when a lens still waits to load after the delay, and notes it.
package com.belrorix.camerakit.internal

class LensAction(
    @JvmField val kind: Int,
    @JvmField val session: LensComponents,
    @JvmField val lens: LensRef,
    @JvmField val loaded: Boolean
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> ErrorReporterHolder.logDebug("LensLoading ${lens.id} loaded=$loaded")
            else -> throw IllegalStateException("Unknown lens action kind $kind")
        }
    }
}
