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
     * by extend.
     */
    private val entriesByNamespace: ConcurrentHashMap<String, Triple<ReentrantLock, MutableList<Extension<*>>, MutableList<Closeable>>> =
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
                mutableListOf<Closeable>()
            ).let { newEntry ->
                entriesByNamespace.putIfAbsent(identifier, newEntry) ?: newEntry
            }
        // Mutated under the same per-identifier lock that extend holds while it iterates.
        entry.first.withLock { entry.second.add(extension) }

        // The map entry stays even when its list empties. Closing twice, or after the extension is
        // gone, removes nothing.
        return Closeable {
            entriesByNamespace[identifier]?.let { current ->
                current.first.withLock {
                    current.second.remove(extension)
                }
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
                            closeables.add(TransformedResultCloser(extension, it))
                        }
                    }

                // With no transformer, or a null result from it, the extension gets the current
                // value.
                val point = extendableWrapper?.let(extension::extend)
                    ?: extension.extend(current.value)

                val pointReference = AtomicReference(point)
                closeables.add(ExtendedPointCloser(extension, pointReference))
                ChainedExtensionPoint(point, current, pointReference)
            }
        }
    }
}
