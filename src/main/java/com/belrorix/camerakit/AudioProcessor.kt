/*
 * Extends Processor with nested Input and Frame types; passing an Input to x returns a Closeable.
 */
package com.belrorix.camerakit

import java.io.Closeable

interface AudioProcessor : Processor {
    interface Input {
        interface Frame {
            fun a(): Int

            /**
             * Backing array.
             */
            fun k(): ByteArray

            fun c()
        }
    }

    fun x(input: Input): Closeable
}
