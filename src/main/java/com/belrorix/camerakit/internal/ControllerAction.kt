// Stands for the camera SDK's merged actions bound to a lens controller; kind 25 lets go of the last sampled frame once sampling ends.
package com.belrorix.camerakit.internal

import kotlin.jvm.internal.Ref

class ControllerAction(@JvmField val kind: Int, @JvmField val holder: Any?, @JvmField val controller: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            25 -> (holder as Ref.ObjectRef<Any?>).element = null
            else -> throw IllegalStateException("Unknown action kind $kind")
        }
    }
}
