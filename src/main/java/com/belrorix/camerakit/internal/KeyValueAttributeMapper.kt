/*
 * Reads one typed setting out of a key/value map and wraps it in an observable. The constructor
 * fixes the lookup key, the property spec that supplies a fallback name and a default value, a
 * fallback object, and an integer kind that picks the value type. a_6 casts its input to a map,
 * fetches the entry, casts it to the chosen type and emits it through Observable3.just. A missing
 * or null entry yields EmptyObservable.INSTANCE when the fallback is a NoOpAnimator, and the
 * spec's default otherwise. A wrongly typed entry raises IllegalStateException.
 */
package com.belrorix.camerakit.internal

import java.util.Objects

/**
 * kind selects the branch in a_6: 0 is Boolean, 1 is ByteArray, 2 is Float, 3 is Int and 4 is
 * Long, and any other value, negative ones included, is String. key may be null, in which case
 * property.name is used as the map key.
 */
internal class KeyValueAttributeMapper internal constructor(
    private val key: String?,
    private val property: OptionsSpec,
    private val fallback: SharedUtils,
    private val kind: Int
) : wq_2 {

    /**
     * The arms return EmptyObservable or Observable3 results, whose common type is Any; the
     * suppression silences that implicit widening.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun a_6(o: Any?): Any {
        // Every branch runs the same steps: lookup, cast, then either emit the present value or
        // apply the fallback. They differ only in the target type, except that kind 3 also narrows
        // Long values.
        return when (kind) {
            0 -> {
                val spec = property
                // Only the Map type is checked at run time and the generic arguments are
                // unchecked. A non-map or null input therefore fails here, before any lookup.
                val map = o as Map<String, Any?>

                // The key falls back to the property's name only when key is null. For example,
                // with key null and a property named x, the lookup reads map[x]. A missing entry
                // and an entry mapped to null both skip the let block and leave value null.
                val value = map[key ?: property.name]?.let {
                    try {
                        // cg is fixed for each branch. The when takes the first arm whose token
                        // equals cg and casts the entry to that arm's type. The outer as Boolean?
                        // then narrows the let result to this branch's type.
                        val cg = TypeTokens.tokenOf(Boolean::class.javaObjectType)
                        when {
                            cg == TypeTokens.tokenOf(Boolean::class.java) -> it as Boolean
                            cg == TypeTokens.tokenOf(Int::class.javaObjectType) -> it as Int
                            cg == TypeTokens.tokenOf(Long::class.java) -> it as Long
                            cg == TypeTokens.tokenOf(Float::class.java) -> it as Float
                            cg == TypeTokens.tokenOf(Double::class.java) -> it as Double
                            cg == TypeTokens.tokenOf(String::class.java) -> it as String
                            cg == TypeTokens.tokenOf(ByteArray::class.java) -> it as ByteArray
                            else -> throw IllegalArgumentException("Unsupported input type: [" + TypeTokens.tokenOf(Boolean::class.javaObjectType) + "]")
                        }
                    } catch (e: ClassCastException) {
                        // Only ClassCastException is caught; it is rethrown with the offending
                        // value and the expected type, and the original is kept as the cause. The
                        // IllegalArgumentException from the else arm propagates unchanged.
                        throw IllegalStateException("Unexpected type for value [" + it + "] of expected type [" + TypeTokens.tokenOf(Boolean::class.javaObjectType) + "]", e)
                    }
                } as Boolean?

                when {
                    // With NoOpAnimator the result is EmptyObservable, carrying no value; with
                    // AnimatorTarget the property's declared default is emitted instead.
                    value == null -> when (fallback) {
                        is NoOpAnimator -> EmptyObservable.INSTANCE
                        else -> Observable3.just(spec.spec.defaultValue as Boolean)
                    }
                    else -> {
                        ErrorReporterHolder.TAGS
                        Objects.toString(spec)
                        MediaUtils.tag("CofConfigurationRepository")
                        // A present value is emitted as it is, and the fallback object is not
                        // consulted on this path.
                        Observable3.just(value)
                    }
                }
            }
            // Kind 1 reads a ByteArray. Its catch attempts no conversion, so a failed cast always
            // ends in IllegalStateException.
            1 -> {
                val spec = property
                val map = o as Map<String, Any?>

                val value = map[key ?: property.name]?.let {
                    try {
                        val cg = TypeTokens.tokenOf(ByteArray::class.java)
                        when {
                            cg == TypeTokens.tokenOf(Boolean::class.java) -> it as Boolean
                            cg == TypeTokens.tokenOf(Int::class.javaObjectType) -> it as Int
                            cg == TypeTokens.tokenOf(Long::class.java) -> it as Long
                            cg == TypeTokens.tokenOf(Float::class.java) -> it as Float
                            cg == TypeTokens.tokenOf(Double::class.java) -> it as Double
                            cg == TypeTokens.tokenOf(String::class.java) -> it as String
                            cg == TypeTokens.tokenOf(ByteArray::class.java) -> it as ByteArray
                            else -> throw IllegalArgumentException("Unsupported input type: [" + TypeTokens.tokenOf(ByteArray::class.java) + "]")
                        }
                    } catch (e: ClassCastException) {
                        throw IllegalStateException("Unexpected type for value [" + it + "] of expected type [" + TypeTokens.tokenOf(ByteArray::class.java) + "]", e)
                    }
                } as ByteArray?

                when {
                    // The default is cast to ByteArray without a check. A default of another type,
                    // or a null default, throws here instead of emitting.
                    value == null -> when (fallback) {
                        is NoOpAnimator -> EmptyObservable.INSTANCE
                        else -> Observable3.just(spec.spec.defaultValue as ByteArray)
                    }
                    else -> {
                        ErrorReporterHolder.TAGS
                        value.toString()
                        Objects.toString(spec)
                        MediaUtils.tag("CofConfigurationRepository")
                        Observable3.just(value)
                    }
                }
            }
            // Kind 2 reads a Float. The catch only rethrows, so no numeric conversion happens in
            // this branch.
            2 -> {
                val spec = property
                val map = o as Map<String, Any?>

                val value = map[key ?: property.name]?.let {
                    try {
                        val cg = TypeTokens.tokenOf(Float::class.javaObjectType)
                        when {
                            cg == TypeTokens.tokenOf(Boolean::class.java) -> it as Boolean
                            cg == TypeTokens.tokenOf(Int::class.javaObjectType) -> it as Int
                            cg == TypeTokens.tokenOf(Long::class.java) -> it as Long
                            cg == TypeTokens.tokenOf(Float::class.java) -> it as Float
                            cg == TypeTokens.tokenOf(Double::class.java) -> it as Double
                            cg == TypeTokens.tokenOf(String::class.java) -> it as String
                            cg == TypeTokens.tokenOf(ByteArray::class.java) -> it as ByteArray
                            else -> throw IllegalArgumentException("Unsupported input type: [" + TypeTokens.tokenOf(Float::class.javaObjectType) + "]")
                        }
                    } catch (e: ClassCastException) {
                        throw IllegalStateException("Unexpected type for value [" + it + "] of expected type [" + TypeTokens.tokenOf(Float::class.javaObjectType) + "]", e)
                    }
                } as Float?

                when {
                    value == null -> when (fallback) {
                        is NoOpAnimator -> EmptyObservable.INSTANCE
                        else -> Observable3.just(spec.spec.defaultValue as Float)
                    }
                    else -> {
                        ErrorReporterHolder.TAGS
                        Objects.toString(spec)
                        MediaUtils.tag("CofConfigurationRepository")
                        Observable3.just(value)
                    }
                }
            }
            // Kind 3 reads an Int and is the only branch whose catch recovers, by turning an
            // in-range Long into an Int.
            3 -> {
                val spec = property
                val map = o as Map<String, Any?>

                val value = map[key ?: property.name]?.let {
                    try {
                        val cg = TypeTokens.tokenOf(Int::class.javaObjectType)
                        when {
                            cg == TypeTokens.tokenOf(Boolean::class.java) -> it as Boolean
                            cg == TypeTokens.tokenOf(Int::class.javaObjectType) -> it as Int
                            cg == TypeTokens.tokenOf(Long::class.java) -> it as Long
                            cg == TypeTokens.tokenOf(Float::class.java) -> it as Float
                            cg == TypeTokens.tokenOf(Double::class.java) -> it as Double
                            cg == TypeTokens.tokenOf(String::class.java) -> it as String
                            cg == TypeTokens.tokenOf(ByteArray::class.java) -> it as ByteArray
                            else -> throw IllegalArgumentException("Unsupported input type: [" + TypeTokens.tokenOf(Int::class.javaObjectType) + "]")
                        }
                    } catch (e: ClassCastException) {
                        // A Long that fits into the Int range is narrowed instead of rejected
                        if (it is Long) {
                            // For a map holding 42L, the cast to Int fails, this block sees a
                            // Long, and value becomes 42 as an Int.
                            val longValue = it.toLong()
                            // The range is inclusive: 2147483647L is narrowed, while 2147483648L
                            // falls through to the exception below.
                            if (longValue in Int.MIN_VALUE..Int.MAX_VALUE) {
                                ErrorReporterHolder.TAGS
                                it.toString()
                                TypeTokens.tokenOf(Int::class.javaObjectType).toString()
                                MediaUtils.logConversion()
                                // Returns from the let block, not from a_6, so the narrowed
                                // Int continues into the null check and is emitted.
                                return@let it.toInt()
                            }
                        }
                        // Reached for any failed cast that is not an in-range Long, such as
                        // 3000000000L; the original ClassCastException stays attached as the
                        // cause.
                        throw IllegalStateException("Unexpected type for value [" + it + "] of expected type [" + TypeTokens.tokenOf(Int::class.javaObjectType) + "]", e)
                    }
                } as Int?

                when {
                    // Same fallback rule as kind 0. The default must already be an Int, since it
                    // is cast without any conversion.
                    value == null -> when (fallback) {
                        is NoOpAnimator -> EmptyObservable.INSTANCE
                        else -> Observable3.just(spec.spec.defaultValue as Int)
                    }
                    else -> {
                        ErrorReporterHolder.TAGS
                        Objects.toString(spec)
                        MediaUtils.tag("CofConfigurationRepository")
                        Observable3.just(value)
                    }
                }
            }
            // Kind 4 reads a Long. Its catch has no conversion, so a failed cast becomes
            // IllegalStateException at once.
            4 -> {
                val spec = property
                val map = o as Map<String, Any?>

                val value = map[key ?: property.name]?.let {
                    try {
                        val cg = TypeTokens.tokenOf(Long::class.javaObjectType)
                        when {
                            cg == TypeTokens.tokenOf(Boolean::class.java) -> it as Boolean
                            cg == TypeTokens.tokenOf(Int::class.javaObjectType) -> it as Int
                            cg == TypeTokens.tokenOf(Long::class.java) -> it as Long
                            cg == TypeTokens.tokenOf(Float::class.java) -> it as Float
                            cg == TypeTokens.tokenOf(Double::class.java) -> it as Double
                            cg == TypeTokens.tokenOf(String::class.java) -> it as String
                            cg == TypeTokens.tokenOf(ByteArray::class.java) -> it as ByteArray
                            else -> throw IllegalArgumentException("Unsupported input type: [" + TypeTokens.tokenOf(Long::class.javaObjectType) + "]")
                        }
                    } catch (e: ClassCastException) {
                        throw IllegalStateException("Unexpected type for value [" + it + "] of expected type [" + TypeTokens.tokenOf(Long::class.javaObjectType) + "]", e)
                    }
                } as Long?

                when {
                    value == null -> when (fallback) {
                        is NoOpAnimator -> EmptyObservable.INSTANCE
                        else -> Observable3.just(spec.spec.defaultValue as Long)
                    }
                    else -> {
                        ErrorReporterHolder.TAGS
                        Objects.toString(spec)
                        MediaUtils.tag("CofConfigurationRepository")
                        Observable3.just(value)
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 4 lands here and reads a String. Values are cast, never
                // converted to text.
                val spec = property
                val map = o as Map<String, Any?>

                val value = map[key ?: property.name]?.let {
                    try {
                        val cg = TypeTokens.tokenOf(String::class.java)
                        when {
                            cg == TypeTokens.tokenOf(Boolean::class.java) -> it as Boolean
                            cg == TypeTokens.tokenOf(Int::class.javaObjectType) -> it as Int
                            cg == TypeTokens.tokenOf(Long::class.java) -> it as Long
                            cg == TypeTokens.tokenOf(Float::class.java) -> it as Float
                            cg == TypeTokens.tokenOf(Double::class.java) -> it as Double
                            cg == TypeTokens.tokenOf(String::class.java) -> it as String
                            cg == TypeTokens.tokenOf(ByteArray::class.java) -> it as ByteArray
                            else -> throw IllegalArgumentException("Unsupported input type: [" + TypeTokens.tokenOf(String::class.java) + "]")
                        }
                    } catch (e: ClassCastException) {
                        throw IllegalStateException("Unexpected type for value [" + it + "] of expected type [" + TypeTokens.tokenOf(String::class.java) + "]", e)
                    }
                } as String?

                when {
                    // With a NoOpAnimator fallback, the caller gets an empty observable even when
                    // the spec declares a default.
                    value == null -> when (fallback) {
                        is NoOpAnimator -> EmptyObservable.INSTANCE
                        else -> Observable3.just(spec.spec.defaultValue as String)
                    }
                    else -> {
                        ErrorReporterHolder.TAGS
                        Objects.toString(spec)
                        MediaUtils.tag("CofConfigurationRepository")
                        Observable3.just(value)
                    }
                }
            }
        }
    }
}
