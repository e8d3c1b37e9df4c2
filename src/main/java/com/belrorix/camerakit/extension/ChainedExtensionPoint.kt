package com.belrorix.camerakit.extension

import com.belrorix.camerakit.extension.Extension.Point
import java.util.concurrent.atomic.AtomicReference

/**
 * The point one step of [SimpleRegistry.extend]'s chain gives: it holds [point]'s value, and
 * closing it closes [point] (once, through [pointReference]) and then the [previous] point.
 */
internal class ChainedExtensionPoint<T>(
    private val point: Point<T>,
    private val previous: Point<T>,
    private val pointReference: AtomicReference<Point<T>>
) : Point<T> {
    override val value: T
        get() = point.value

    override fun close() {
        try {
            pointReference.getAndSet(null)?.close()
        } finally {
            previous.close()
        }
    }
}
