// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package com.belrorix.camerakit.internal

/** A capture request on an image reader ([reader]) that can be closed once. */
class bl_2(@JvmField val reader: k0.c1_2?) {
    @JvmField
    var closed = false

    fun a() {
        closed = true
    }

    /** Closes the reader safely: it gives no more images. */
    fun g() {
        closed = true
    }
}
