// Stands for the camera SDK's signal events and the outcome a signal handler gives.
package com.belrorix.camerakit.internal

interface SignalEvent

enum class SignalOutcome { NONE }

/** Marks that a signal stream completed. */
class CompletedSignal private constructor() {
    companion object {
        @JvmField
        val INSTANCE = CompletedSignal()
    }
}
