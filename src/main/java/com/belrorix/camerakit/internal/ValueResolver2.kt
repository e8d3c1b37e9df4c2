/*
 * Turns a typed option request into an Observable3 stream of that option's value, choosing one of
 * three strategies by `kind`. Kind 1 checks the key and its declared type, then reads the entry
 * directly from a ConfigurationRepository. Kind 0 follows the repository store's `updates` stream
 * and switches each emission into an OptionsLookup. Any other kind sends the same request to a
 * list of child resolvers and combines their streams. The `mode` object is checked only by its
 * runtime type (NoOpAnimator, StartWithDefault) to change these paths, and every typed method
 * repeats the same three branches.
 */
package com.belrorix.camerakit.internal

/**
 * What `payload` must be depends on `kind`: a ConfigurationRepository for 0 and 1, and an
 * ArrayList<ValueResolver2> for any other value. A mismatch is not caught here and only fails as a
 * cast error when a resolve method runs.
 */
class ValueResolver2(
    val payload: Any?,
    val mode: SharedUtils,
    val kind: Int
) {

    /**
     * Always builds a kind 1 resolver, so every request made through it goes through the companion
     * `resolve` and its type check.
     */
    constructor(mode: SharedUtils, repository: ConfigurationRepository) : this(
        payload = repository,
        mode = mode,
        kind = 1
    )

    /**
     * For example, kind 2 with two kind 1 children runs each child's repository read, combines
     * both streams, optionally starts with the default, and wraps the result with 6.
     */
    fun resolveString(key: OptionsSpec): Observable3 {
        return when (kind) {
            1 -> resolve(payload, key, mode, type = String::class.java)
            0 -> {
                // Only the kind 0 branch looks at `repository.data`, and it must be a
                // ConfigurationStore or this cast throws.
                val repository = payload as ConfigurationRepository
                val destination = key.spec.key
                var source: Observable3 = (repository.data as ConfigurationStore).updates
                // The updates are wrapped before switching only when mode is NoOpAnimator and the
                // spec has no key. In every other case the raw store stream is used.
                if (mode is NoOpAnimator && destination == null) {
                    source = WrappedObservable(source, 6)
                }
                // Because this is switchMap, each new store emission drops the lookup started for
                // the previous one. The last argument differs by value type: 5 here, 0 for
                // Boolean, 2 Float, 8 Double, 3 Int, 4 Long and 1 ByteArray.
                source.switchMap(OptionsLookup(destination, key, mode, 5))
            }
            else -> {
                // Each child recurses with the same key but uses its own kind and mode, so nested
                // groups resolve to any depth.
                val items = payload as ArrayList<ValueResolver2>
                var combined = InternalUtils.combine(items.map { it.resolveString(key) })
                if (mode is StartWithDefault) {
                    // The default must be a non-null String, or this cast throws. It is emitted
                    // before anything the children produce.
                    combined = combined.startWith(key.spec.defaultValue as String)
                }
                // This branch always wraps with 6, whatever the mode.
                WrappedObservable(combined, 6)
            }
        }
    }

    fun resolveBoolean(key: OptionsSpec): Observable3 {
        return when (kind) {
            // Passes the boxed class, which requiredType maps to the primitive `boolean` that the
            // spec has to declare.
            1 -> resolve(payload, key, mode, type = Boolean::class.javaObjectType)
            0 -> {
                val repository = payload as ConfigurationRepository
                val destination = key.spec.key
                var source: Observable3 = (repository.data as ConfigurationStore).updates
                if (mode is NoOpAnimator && destination == null) {
                    source = WrappedObservable(source, 6)
                }
                source.switchMap(OptionsLookup(destination, key, mode, 0))
            }
            else -> {
                val items = payload as ArrayList<ValueResolver2>
                var combined = InternalUtils.combine(items.map { it.resolveBoolean(key) })
                if (mode is StartWithDefault) {
                    combined = combined.startWith(key.spec.defaultValue as Boolean)
                }
                WrappedObservable(combined, 6)
            }
        }
    }

    fun resolveFloat(key: OptionsSpec): Observable3 {
        return when (kind) {
            1 -> resolve(payload, key, mode, type = Float::class.javaObjectType)
            0 -> {
                val repository = payload as ConfigurationRepository
                val destination = key.spec.key
                var source: Observable3 = (repository.data as ConfigurationStore).updates
                if (mode is NoOpAnimator && destination == null) {
                    source = WrappedObservable(source, 6)
                }
                source.switchMap(OptionsLookup(destination, key, mode, 2))
            }
            else -> {
                val items = payload as ArrayList<ValueResolver2>
                var combined = InternalUtils.combine(items.map { it.resolveFloat(key) })
                if (mode is StartWithDefault) {
                    combined = combined.startWith(key.spec.defaultValue as Float)
                }
                WrappedObservable(combined, 6)
            }
        }
    }

    /**
     * Takes a ReadContext<Double?> instead of an OptionsSpec, so kind 1 goes to the second
     * `resolve` overload.
     */
    fun resolveDouble(key: ReadContext<Double?>): Observable3 {
        return when (kind) {
            1 -> resolve(payload, key, mode, type = Double::class.javaObjectType)
            0 -> {
                val repository = payload as ConfigurationRepository
                val destination = key.spec.key
                var source: Observable3 = (repository.data as ConfigurationStore).updates
                if (mode is NoOpAnimator && destination == null) {
                    source = WrappedObservable(source, 6)
                }
                source.switchMap(OptionsLookup(destination, key, mode, 8))
            }
            else -> {
                val items = payload as ArrayList<ValueResolver2>
                var combined = InternalUtils.combine(items.map { it.resolveDouble(key) })
                if (mode is StartWithDefault) {
                    combined = combined.startWith(key.spec.defaultValue as Double)
                }
                WrappedObservable(combined, 6)
            }
        }
    }

    fun resolveInt(key: OptionsSpec): Observable3 {
        return when (kind) {
            1 -> resolve(payload, key, mode, type = Int::class.javaObjectType)
            0 -> {
                val repository = payload as ConfigurationRepository
                val destination = key.spec.key
                var source: Observable3 = (repository.data as ConfigurationStore).updates
                if (mode is NoOpAnimator && destination == null) {
                    source = WrappedObservable(source, 6)
                }
                source.switchMap(OptionsLookup(destination, key, mode, 3))
            }
            else -> {
                val items = payload as ArrayList<ValueResolver2>
                var combined = InternalUtils.combine(items.map { it.resolveInt(key) })
                if (mode is StartWithDefault) {
                    combined = combined.startWith(key.spec.defaultValue as Int)
                }
                WrappedObservable(combined, 6)
            }
        }
    }

    fun resolveLong(key: OptionsSpec): Observable3 {
        return when (kind) {
            1 -> resolve(payload, key, mode, type = Long::class.javaObjectType)
            0 -> {
                val repository = payload as ConfigurationRepository
                val destination = key.spec.key
                var source: Observable3 = (repository.data as ConfigurationStore).updates
                if (mode is NoOpAnimator && destination == null) {
                    source = WrappedObservable(source, 6)
                }
                source.switchMap(OptionsLookup(destination, key, mode, 4))
            }
            else -> {
                val items = payload as ArrayList<ValueResolver2>
                var combined = InternalUtils.combine(items.map { it.resolveLong(key) })
                if (mode is StartWithDefault) {
                    combined = combined.startWith(key.spec.defaultValue as Long)
                }
                WrappedObservable(combined, 6)
            }
        }
    }

    fun resolveByteArray(key: OptionsSpec): Observable3 {
        return when (kind) {
            1 -> resolve(payload, key, mode, type = ByteArray::class.java)
            0 -> {
                val repository = payload as ConfigurationRepository
                val destination = key.spec.key
                var source: Observable3 = (repository.data as ConfigurationStore).updates
                if (mode is NoOpAnimator && destination == null) {
                    source = WrappedObservable(source, 6)
                }
                source.switchMap(OptionsLookup(destination, key, mode, 1))
            }
            else -> {
                val items = payload as ArrayList<ValueResolver2>
                var combined = InternalUtils.combine(items.map { it.resolveByteArray(key) })
                if (mode is StartWithDefault) {
                    combined = combined.startWith(key.spec.defaultValue as ByteArray)
                }
                WrappedObservable(combined, 6)
            }
        }
    }

    private companion object {
        // The class a key has to declare for values of the requested type.
        private fun requiredType(type: Class<*>): Class<*> {
            // Primitive and boxed forms both map to the primitive class. For example,
            // java.lang.Integer and int both give int, so numeric specs must declare the primitive
            // type.
            val candidates = mapOf<Class<*>?, Class<*>>(
                Boolean::class.javaPrimitiveType to Boolean::class.javaPrimitiveType!!,
                Boolean::class.javaObjectType to Boolean::class.javaPrimitiveType!!,
                Int::class.javaObjectType to Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType to Int::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType to Long::class.javaPrimitiveType!!,
                Long::class.javaObjectType to Long::class.javaPrimitiveType!!,
                Float::class.javaPrimitiveType to Float::class.javaPrimitiveType!!,
                Float::class.javaObjectType to Float::class.javaPrimitiveType!!,
                Double::class.javaPrimitiveType to Double::class.javaPrimitiveType!!,
                Double::class.javaObjectType to Double::class.javaPrimitiveType!!,
                String::class.java to String::class.java,
                String::class.java to String::class.java
            )
            // Types not in the map are only accepted if they are byte[] or boxed Byte[], and both
            // map to byte[]. Anything else, such as Short, throws IllegalArgumentException.
            return candidates[type]
                ?: if (type == ByteArray::class.java || type == Array<Byte>::class.java) {
                    ByteArray::class.java
                } else {
                    throw IllegalArgumentException("Unsupported input type: [${type}]")
                }
        }

        /**
         * Used for every OptionsSpec type except Double. It fails fast on a declared-type mismatch
         * before it touches the repository.
         */
        private fun resolve(
            payload: Any?,
            request: OptionsSpec,
            mode: SharedUtils,
            type: Class<*>
        ): Observable3 {
            // Runs before the repository cast and the type comparison, so any failure it raises
            // comes first.
            InternalUtils.validateKey(request)
            val repository = payload as ConfigurationRepository
            // The message source is built up front but only invoked if the declared type does not
            // match.
            val message = LockedSink(1, type, request)
            val match = requiredType(type)
            // For example, resolveInt passes Integer, which requiredType turns into int. A spec
            // declared as long fails here with IllegalArgumentException.
            if (request.spec.type != match) {
                throw IllegalArgumentException(message.invoke().toString())
            }
            // With NoOpAnimator the repository is only queried and nothing is created. Otherwise
            // the entry is created on demand. A null source yields EmptyObservable.INSTANCE, not an
            // exception.
            val source = if (mode is NoOpAnimator) {
                ConfigurationRepository.valueOrNull(repository, request)
            } else {
                ConfigurationRepository.valueOrDefault(repository, request)
            }
            // The stream is cast to the class the caller asked for (boxed for numbers), not to the
            // primitive that requiredType returned.
            return source
                ?.cast(type)
                ?: EmptyObservable.INSTANCE
        }

        /**
         * Same steps as the OptionsSpec overload, except it reads the spec before calling
         * validateKey.
         */
        private fun resolve(
            payload: Any?,
            request: ReadContext<Double?>,
            mode: SharedUtils,
            type: Class<*>
        ): Observable3 {
            val options = request.spec
            InternalUtils.validateKey(request)
            val repository = payload as ConfigurationRepository
            val message = LockedSink(1, type, request)
            // Double and boxed Double both resolve to primitive double here, so the spec must
            // declare `double`.
            val match = requiredType(type)
            if (options.type != match) {
                throw IllegalArgumentException(message.invoke().toString())
            }
            // The same query-only versus create-on-demand choice as the other overload, decided by
            // whether mode is a NoOpAnimator.
            val source = if (mode is NoOpAnimator) {
                ConfigurationRepository.valueOrNull(repository, request)
            } else {
                ConfigurationRepository.valueOrDefault(repository, request)
            }
            // A missing entry gives the shared empty stream, so callers get no emissions instead
            // of an error.
            return source
                ?.cast(type)
                ?: EmptyObservable.INSTANCE
        }
    }
}
