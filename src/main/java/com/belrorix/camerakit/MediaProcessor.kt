/*
 * Processor subtype whose nested Input can produce a Closeable on request.
 */
package com.belrorix.camerakit

import java.io.Closeable

interface MediaProcessor : Processor {
    interface Input {
        fun a(): Closeable
    }
}
