/*
 * Defines a typed reader for configuration values with three implementations that can be stacked.
 * Repository checks that a key declares the requested type and then reads the value from a
 * ConfigurationRepository. Trace reads the value from a ValueResolver2 by blocking for its first
 * emission. Composite asks a list of resolvers in order and takes the first result that differs
 * from the key's default, so resolvers earlier in the list take priority over later ones.
 */
package com.belrorix.camerakit.internal

/**
 * Booleans are read by OptionsSpec, while every other type is read through a ReadContext whose
 * value carries the declared type and default.
 */
internal interface ValueResolver {

    fun readString(context: ReadContext<String?>): String

    fun readBoolean(key: OptionsSpec): Boolean

    fun readInt(context: ReadContext<Int?>): Int

    fun readLong(context: ReadContext<Long?>): Long

    fun readByteArray(context: ReadContext<ByteArray?>): ByteArray

    fun readFloat(key: ReadContext<Float?>): Float

    /**
     * Asks each resolver in turn and returns the first value that differs from the key's default;
     * falls back to the default when none does.
     */
    class Composite(private val resolvers: ArrayList<ValueResolver>) : ValueResolver {

        /**
         * If the list is empty, or every resolver returns the default, the loop finishes and the
         * default is returned. For example, with resolvers [A, B] and a default of false, if A
         * returns false and B returns true, the result is true.
         */
        override fun readBoolean(key: OptionsSpec): Boolean {
            resolvers.forEach {
                val value = it.readBoolean(key)
                // A resolver that deliberately returns the default cannot stop the search, because
                // the default is treated the same as "no value" and later resolvers are still
                // asked.
                if (value != key.spec.defaultValue) {
                    return value
                }
            }
            // The cast to Boolean throws if the spec's default is null, so a key whose default is
            // null fails once no resolver returns a different value.
            return key.spec.defaultValue as Boolean
        }

        override fun readByteArray(context: ReadContext<ByteArray?>): ByteArray {
            val value = context.value
            resolvers.forEach {
                val result = it.readByteArray(context)
                if (result != value.defaultValue) {
                    return result
                }
            }
            return value.defaultValue as ByteArray
        }

        override fun readFloat(key: ReadContext<Float?>): Float {
            // The default is read once before the loop, and each resolver's result is compared
            // against it in turn.
            val defaultValue = key.value.defaultValue
            resolvers.forEach {
                val value = it.readFloat(key)
                if (value != defaultValue) {
                    return value
                }
            }
            return defaultValue as Float
        }

        override fun readInt(context: ReadContext<Int?>): Int {
            val value = context.value
            resolvers.forEach {
                val result = it.readInt(context)
                if (result != value.defaultValue) {
                    return result
                }
            }
            return value.defaultValue as Int
        }

        override fun readLong(context: ReadContext<Long?>): Long {
            val value = context.value
            resolvers.forEach {
                val result = it.readLong(context)
                if (result != value.defaultValue) {
                    return result
                }
            }
            return value.defaultValue as Long
        }

        override fun readString(context: ReadContext<String?>): String {
            val value = context.value
            resolvers.forEach {
                val result = it.readString(context)
                if (result != value.defaultValue) {
                    return result
                }
            }
            return value.defaultValue as String
        }
    }

    /**
     * Reads values from a repository after checking that the key declares the requested type.
     */
    class Repository(private val repository: ConfigurationRepository) : ValueResolver {

        override fun readBoolean(key: OptionsSpec): Boolean {
            // Throws IllegalArgumentException before the repository is touched. The comparison is
            // against Boolean::class.java, which is the primitive boolean class, while the message
            // uses the boxed name "Boolean".
            require(key.spec.type == Boolean::class.java) {
                "Key $key is not of type ${Boolean::class.javaObjectType.simpleName}"
            }
            // The value returned by get() is cast unchecked, so the repository must hold a Boolean
            // for this key, or the cast throws.
            return ConfigurationRepository.valueOrDefault(repository, key).get() as Boolean
        }

        override fun readByteArray(context: ReadContext<ByteArray?>): ByteArray {
            require(context.value.type == ByteArray::class.java) {
                "Key $context is not of type ${ByteArray::class.javaObjectType.simpleName}"
            }
            return ConfigurationRepository.valueOrDefault(repository, context).get() as ByteArray
        }

        override fun readFloat(key: ReadContext<Float?>): Float {
            val value = key.value
            require(value.type == Float::class.java) {
                "Key $key is not of type ${Float::class.javaObjectType.simpleName}"
            }
            return ConfigurationRepository.valueOrDefault(repository, key).get() as Float
        }

        override fun readInt(context: ReadContext<Int?>): Int {
            // The check requires the primitive int class, yet the error message reports the boxed
            // name, "Integer".
            require(context.value.type == Int::class.java) {
                "Key $context is not of type ${Int::class.javaObjectType.simpleName}"
            }
            return ConfigurationRepository.valueOrDefault(repository, context).get() as Int
        }

        override fun readLong(context: ReadContext<Long?>): Long {
            require(context.value.type == Long::class.java) {
                "Key $context is not of type ${Long::class.javaObjectType.simpleName}"
            }
            return ConfigurationRepository.valueOrDefault(repository, context).get() as Long
        }

        override fun readString(context: ReadContext<String?>): String {
            require(context.value.type == String::class.java) {
                "Key $context is not of type ${String::class.javaObjectType.simpleName}"
            }
            return ConfigurationRepository.valueOrDefault(repository, context).get() as String
        }
    }

    /**
     * Turns the stream-based ValueResolver2 into blocking reads, so each call waits on the calling
     * thread for a value.
     */
    class Trace(private val trace: ValueResolver2) : ValueResolver {

        /**
         * blockingFirst waits until the stream emits, then takes only the first item. If the
         * stream completes without emitting, it throws, and a null or wrongly typed item makes the
         * cast fail.
         */
        override fun readBoolean(key: OptionsSpec): Boolean = trace.resolveBoolean(key).blockingFirst() as Boolean

        override fun readByteArray(context: ReadContext<ByteArray?>): ByteArray = trace.resolveByteArray(context).blockingFirst() as ByteArray

        override fun readFloat(key: ReadContext<Float?>): Float = trace.resolveFloat(key).blockingFirst() as Float

        override fun readInt(context: ReadContext<Int?>): Int = trace.resolveInt(context).blockingFirst() as Int

        override fun readLong(context: ReadContext<Long?>): Long = trace.resolveLong(context).blockingFirst() as Long

        override fun readString(context: ReadContext<String?>): String = trace.resolveString(context).blockingFirst() as String
    }
}
