package com.belrorix.camerakit.internal

import android.view.Surface

/**
 * An output that owns [surface] and draws with the processor's [config], telling [listener] about
 * its frames; closing it releases the surface.
 */
class SurfaceOutput(
    @JvmField val surface: Surface,
    @JvmField val config: Any?,
    @JvmField val listener: Any?,
) : OutputHandle {
    override fun close() {
        surface.release()
    }
}
