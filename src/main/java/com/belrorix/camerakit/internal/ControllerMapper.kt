// Stands for the camera SDK's merged mappers bound to a controller (kind-chosen); kinds 0 and 1 stamp a lens controller's value with its clock time.
package com.belrorix.camerakit.internal

import java.util.concurrent.TimeUnit

class ControllerMapper(@JvmField val owner: Any?, @JvmField val kind: Int) : Function3 {
    override fun apply(value: Any?): Any? = when (kind) {
        // The value goes on paired with the controller's time in milliseconds, the form the turned-on
        // lens's first item (true, now) has.
        0, 1 -> Pair2(value, (owner as LensController).clock.now(TimeUnit.MILLISECONDS))
        else -> throw IllegalStateException("Unknown mapper kind $kind")
    }
}
