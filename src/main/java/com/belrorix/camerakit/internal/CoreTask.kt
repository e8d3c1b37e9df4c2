// Stands for the SDK's stop action of work submitted to a lens core: kind 5 for a session's core, kind 14
// for a core itself; running it withdraws the work still waiting for the core's manager.
package com.belrorix.camerakit.internal

class CoreTask(private val target: Any?, private val kind: Int) : IoRunnable {
    override fun run() {
        val core = when (kind) {
            5 -> (target as LensCoreSession).lensCore
            else -> target as LensCore
        }
        core.posted.clear()
    }
}
