/*
 * Puts every identifier passed to register or extend under a namespace of the given identifier and
 * the scope's hash code, so each scope keeps its own extensions.
 */
package com.belrorix.camerakit.extension

import com.belrorix.camerakit.extension.Extension.Point
import com.belrorix.camerakit.extension.Extension.Registry
import com.belrorix.camerakit.extension.Extension.ScopedRegistry
import java.io.Closeable

/**
 * [Extension.ScopedRegistry] that delegates to [registry], prefixing each identifier with the
 * given identifier and the hash code of [scope].
 */
internal class PrefixedScopedRegistry<S>(
    private val registry: Registry,
    identifier: String,
    override val scope: S
) : ScopedRegistry<S> {
    /**
     * For identifier "cam" and scope hash 42, register("x") files under "cam:42:x"; a null scope
     * hashes to 0, and scopes with equal hash codes share a namespace.
     */
    private val scopedNamespace: String = "$identifier:${scope.hashCode()}"

    /**
     * Extensions under the bare identifier are applied to this object at construction; this runs
     * after scopedNamespace is set so they can already use it, and close() closes the resulting
     * point.
     */
    private val point: Point<PrefixedScopedRegistry<S>> = registry.extend(this, identifier)

    override fun <T : Any> extend(
        extendable: T,
        identifier: String,
        transformer: Extension.Transformer<T>?
    ): Point<T> {
        return registry.extend(extendable, "$scopedNamespace:$identifier", transformer)
    }

    override fun <T : Any> register(
        extension: Extension<T>,
        identifier: String
    ): Closeable {
        return registry.register(extension, "$scopedNamespace:$identifier")
    }

    override fun close() {
        point.close()
    }
}
