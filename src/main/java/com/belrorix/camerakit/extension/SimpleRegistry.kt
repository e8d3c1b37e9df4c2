package com.belrorix.camerakit.extension

import com.belrorix.camerakit.extension.Extension.Point
import com.belrorix.camerakit.extension.Extension.Registry
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * [Registry] implementation where [Extension]s are stored in a list per identifier and chained
 * onto the extended object when calling [extend].
 */
internal class SimpleRegistry : Registry {
    /**
     * Each entry holds a lock, the extensions in registration order, and the closeables produced
     * by extend, each with the extension it was made for.
     */
    private val entriesByNamespace: ConcurrentHashMap<String, Triple<ReentrantLock, MutableList<Extension<*>>, MutableList<Pair<Extension<*>, Closeable>>>> =
        ConcurrentHashMap()

    override fun <T : Any> register(
        extension: Extension<T>,
        identifier: String
    ): Closeable {
        // Create the entry for this identifier unless another thread already did.
        val entry = entriesByNamespace[identifier]
            ?: Triple(
                ReentrantLock(),
                mutableListOf<Extension<*>>(),
                mutableListOf<Pair<Extension<*>, Closeable>>()
            ).let { newEntry ->
                entriesByNamespace.putIfAbsent(identifier, newEntry) ?: newEntry
            }
        // Mutated under the same per-identifier lock that extend holds while it iterates.
        entry.first.withLock { entry.second.add(extension) }

        // The map entry stays even when its list empties. Closing takes out the extension and the
        // closeables extend made for it, and closes those; closing twice, or after the extension
        // is gone, removes and closes nothing.
        return Closeable {
            entriesByNamespace[identifier]?.let { current ->
                val closers = current.first.withLock {
                    if (current.second.remove(extension)) {
                        current.third.filter { it.first == extension }.also { current.third.removeAll(it) }
                    } else {
                        emptyList()
                    }
                }
                closers.forEach { it.second.close() }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> extend(
        extendable: T,
        identifier: String,
        transformer: Extension.Transformer<T>?
    ): Point<T> {
        // With no entry there are no extensions, so the value comes back unchanged with nothing to
        // close.
        val entry = entriesByNamespace[identifier] ?: return Point.just(extendable)
        val extensions: List<Extension<T>> = entry.second as List<Extension<T>>
        val closeables = entry.third

        return entry.first.withLock {
            // The first extension receives extendable, and each later one receives the previous
            // point's value.
            extensions.fold(initial = Point.just(extendable)) { current, extension ->
                val extendableWrapper = transformer?.invoke(current.value, extension)
                    ?.also {
                        if (it is Closeable) {
                            closeables.add(extension to TransformedResultCloser(extension, it))
                        }
                    }

                // With no transformer, or a null result from it, the extension gets the current
                // value.
                val point = extendableWrapper?.let(extension::extend)
                    ?: extension.extend(current.value)

                val pointReference = AtomicReference(point)
                closeables.add(extension to ExtendedPointCloser(extension, pointReference))
                ChainedExtensionPoint(point, current, pointReference)
            }
        }
    }
}
