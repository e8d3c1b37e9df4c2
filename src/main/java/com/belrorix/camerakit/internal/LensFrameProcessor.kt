// Stands for the camera SDK's frame processor of the lens core (the native engine is not rebuilt): it takes start (1) and stop (0) commands and keeps its state; stopping drops the held frame.
package com.belrorix.camerakit.internal

import android.content.Context
import lenscore.FrameProcessor
import lenscore.ProcessorCommand

class LensFrameProcessor(
    @JvmField val context: Context,
    @JvmField val state: FrameState,
    @JvmField val module: ProcessorModule,
    @JvmField val frame: ValueRef,
    @JvmField val bytes: ValueRef
) : FrameProcessor {
    override fun submit(command: ProcessorCommand) {
        when (command.code) {
            1 -> state.running = true
            0 -> {
                state.running = false
                frame.value = FrameBuffer()
                bytes.value = ByteArray(0)
            }
        }
    }
}
