/*
 * Source contract that takes a Processor and returns a Closeable.
 */
package com.belrorix.camerakit

import java.io.Closeable

interface Source<P : Processor> {
    fun a(processor: Processor): Closeable
}
