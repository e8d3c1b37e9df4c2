package com.belrorix.camerakit.extension

import java.io.Closeable

/**
 * Closeable recorded by [SimpleRegistry.extend] for a transformer's Closeable result: closing it
 * closes that result, made for [extension].
 */
internal class TransformedResultCloser(
    private val extension: Extension<*>,
    private val closeable: Closeable
) : Closeable {
    override fun close() {
        closeable.close()
    }
}
