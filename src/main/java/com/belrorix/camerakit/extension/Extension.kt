package com.belrorix.camerakit.extension

import android.content.Context
import java.io.Closeable
import androidx.startup.Initializer as ComponentInitializer

/**
 * Enables extending object capabilities to attach additional behavior.
 *
 * [Registry] aggregates such extensions by identifier and applies all of them for the specified
 * identifier via [Registry.extend].
 */
interface Extension<T> {
    /**
     * The returned point's value is passed as the extendable to the next extension in the chain.
     */
    fun extend(extendable: T): Point<T>

    /**
     * Represents a point with extended behavior, as an outcome of applying [Extension.extend].
     */
    interface Point<T> : Closeable {
        /**
         * The value of this point.
         */
        val value: T

        companion object {
            /**
             * Returns a new [Extension.Point] holding [value] and backed by [closeable].
             */
            fun <T : Any> from(
                value: T,
                closeable: Closeable
            ): Point<T> = CloseableExtensionPoint(value, closeable) as Point<T>

            /**
             * Returns a new [Extension.Point] holding [value].
             */
            fun <T : Any> just(
                value: T
            ): Point<T> = JustExtensionPoint(value) as Point<T>

            /**
             * Returns a new [Extension.Point] holding [value], which also serves as its closeable.
             */
            fun <T : Closeable> from(
                value: T
            ): Point<T> = from(value, value)
        }
    }

    /**
     * Keeps [Extension]s by identifier and applies them to objects.
     */
    interface Registry {
        /**
         * Applies all [Extension]s registered under [identifier] to [extendable].
         *
         * When given, [transformer] is invoked on the current value before each extension.
         */
        fun <T : Any> extend(
            extendable: T,
            identifier: String,
            transformer: Transformer<T>? = null
        ): Point<T>

        /**
         * Registers a particular [extension] under a particular [identifier].
         */
        fun <T : Any> register(
            extension: Extension<T>,
            identifier: String
        ): Closeable

        /**
         * with() builds a scoped registry that applies the extensions registered under the
         * identifier to itself at creation.
         */
        companion object {
            /**
             * [Registry] instance set by [Initializer], null until then.
             */
            private var INSTANCE: Registry? = null

            /** The [Registry] set by [Initializer], or null. */
            val orNull: Registry?
                get() = INSTANCE

            /**
             * Returns a [ScopedRegistry] on top of this registry for [identifier] and [scope].
             */
            fun <S> Registry.with(identifier: String, scope: S): ScopedRegistry<S> =
                PrefixedScopedRegistry(this, identifier, scope)
        }

        /**
         * Initializes the [INSTANCE] to an instance of [SimpleRegistry].
         */
        class Initializer : ComponentInitializer<Registry> {
            override fun dependencies(): List<Class<out ComponentInitializer<*>>> {
                return emptyList()
            }

            /**
             * Each call replaces INSTANCE with a fresh SimpleRegistry, so extensions registered on
             * the previous instance are no longer reachable through orNull.
             */
            override fun create(context: Context): Registry {
                return SimpleRegistry().also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * A [Registry] bound to a [scope] object, which can be closed.
     */
    interface ScopedRegistry<S> : Registry, Closeable {
        /**
         * The scope object of this registry.
         */
        val scope: S
    }

    /**
     * Enables transforming an extendable object before being passed to any of its extensions.
     */
    interface Transformer<T> {
        /**
         * Returning null makes the extension receive the current value unchanged. A Closeable
         * result is recorded with the chain's closeables.
         */
        operator fun invoke(extendable: T, extension: Extension<T>): T?
    }
}
