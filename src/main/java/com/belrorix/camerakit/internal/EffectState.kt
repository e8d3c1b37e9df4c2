// Stands for the camera SDK's state of the running lens effect and the events that report it.
package com.belrorix.camerakit.internal

sealed class EffectState

/** The effect runs: which lens, on which frame, with its input, output, settings and time. */
class ActiveEffectState(
    @JvmField val lens: Any?,
    @JvmField val frame: Any?,
    @JvmField val input: Any?,
    @JvmField val output: Any?,
    @JvmField val settings: Any?,
    @JvmField val timestamp: Long
) : EffectState()

/** No effect runs. */
class IdleEffectState private constructor() : EffectState() {
    companion object {
        @JvmField
        val INSTANCE = IdleEffectState()
    }
}

/** The effect of a lens failed. */
class FailedEffectState(@JvmField val lens: Any?, @JvmField val error: Throwable?) : EffectState()

/** Reports an effect that runs. */
class ActiveEffectEvent(
    @JvmField val lens: Any?,
    @JvmField val frame: Any?,
    @JvmField val input: Any?,
    @JvmField val output: Any?,
    @JvmField val settings: Any?,
    @JvmField val timestamp: Long
)

/** Reports that no effect runs. */
class IdleEffectEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = IdleEffectEvent()
    }
}

/** Reports a failed effect. */
class FailedEffectEvent(@JvmField val lens: Any?, @JvmField val error: Throwable?)
