package com.belrorix.camerakit.extension

import java.io.Closeable
import java.util.concurrent.atomic.AtomicReference

/**
 * Closeable recorded by [SimpleRegistry.extend] for the point that [extension] returned: closing
 * it takes the point out of [pointReference] and closes it, so the point is closed at most once.
 */
internal class ExtendedPointCloser<T>(
    private val extension: Extension<T>,
    private val pointReference: AtomicReference<Extension.Point<T>>
) : Closeable {
    override fun close() {
        pointReference.getAndSet(null)?.close()
    }
}
