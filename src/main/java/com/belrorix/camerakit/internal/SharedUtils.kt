/*
 * Gathers static helpers in a companion object, and the abstract class itself only asks subclasses
 * for an Animator. The helpers include shared instances built once, a lazily built description of
 * the unary GetRemoteApiSpecs call, a Cache-Control header parser, map and array conversions,
 * stream copying, error text formatting and ASCII case conversion. The only mutable shared state
 * is remoteApiSpecsMethod, which is filled once under the class lock. toMap and mapOf size their
 * maps through calculateCapacity, readAllBytes runs through copyStream, and toObjectArray returns
 * emptyArray for an empty collection.
 */
package com.belrorix.camerakit.internal

import com.belrorix.camerakit.internal.InternalErrors.ErrorCode
import android.animation.Animator
import android.util.Log
import com.dalmenix.sdk.domain.RemoteAssetType
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.net.UnknownHostException
import java.util.Arrays
import java.util.Collections
import tl.StringBuilderUtils
import com.google.gson.internal.`$Gson$Types`

abstract class SharedUtils() {

    constructor(variant: Int) : this()

    /**
     * Each subclass builds its own animator, and the return type allows null.
     */
    abstract fun createAnimator(): Animator?

    companion object {
        // Written at most once, under the class lock, by getRemoteApiSpecsMethod. @Volatile lets
        // that method's unlocked first read see the finished value.
        @Volatile
        @JvmField
        var remoteApiSpecsMethod: CacheSink<RemoteApiSpecsRequest, RemoteApiSpecsResponse>? = null

        // These instances are created once, together with the companion object, and every caller
        // shares them.
        @JvmField
        val poolOfFour = SingletonFactory(4)
        @JvmField
        val poolOfThree = GlSslAdapter(3)
        @JvmField
        val defaultInstance = SimpleObjectPool()
        @JvmField
        val noOpInstance = EmptyHolder()
        @JvmField
        val poolOfEight = Consumers(8)
        @JvmField
        val poolOfTen = Consumers(10)
        @JvmField
        val poolOfOne = GlSslAdapter(1)
        @JvmField
        val poolOfSeven = CodecHelper(7)
        @JvmField
        val poolOfFourteen = SingletonFactory(14)
        // A zero-length array that toObjectArray returns for empty input instead of allocating a
        // new one.
        @JvmField
        val emptyArray = arrayOfNulls<Any?>(0)
        @JvmField
        val poolOfZero = SingletonFactory(0)
        /** The identity mapper that a merge of task sources flat-maps through. */
        @JvmField
        val defaultRunner = TaskRunner()

        /** A hash map's initial capacity that holds expectedSize entries without growing. */
        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int = BaseScheduler.capacityFor(expectedSize)

        /** The type in Gson's canonical form (its own equal-comparable generic type classes). */
        @JvmStatic
        fun canonicalize(type: Type): Type = `$Gson$Types`.canonicalize(type)

        /** The raw class of a type, e.g. List for List<String>. */
        @JvmStatic
        fun rawTypeOf(type: Type): Class<*> = `$Gson$Types`.getRawType(type)

        /** Whether two types are the same type. */
        @JvmStatic
        fun typesEqual(a: Type, b: Type): Boolean = `$Gson$Types`.equals(a, b)

        /** The type as written in source, e.g. java.util.Map<java.lang.String, ?>. */
        @JvmStatic
        fun typeToString(type: Type): String = `$Gson$Types`.typeToString(type)

        /** Kotlin's parameter null check under the name some SDK callers use (MethodInterceptor). */
        @JvmStatic
        fun checkNotNullParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

        /** Kotlin's expression null check under the name some SDK callers use (MethodInterceptor). */
        @JvmStatic
        fun checkNotNullExpressionValue(value: Any?, expression: String) =
            Intrinsics.checkNotNullExpressionValue(value, expression)

        // Sizes a hash map so the given entries fit under a 0.75 load factor. A negative size
        // comes back unchanged, and sizes below 3 get one extra slot (2 gives 3). Larger sizes
        // become size/0.75 + 1 (12 gives 17), and from 2^30 up the result is Int.MAX_VALUE.
        @JvmStatic
        fun calculateCapacity(servicesSize: Int): Int {
            if (servicesSize < 0) {
                return servicesSize
            }
            if (servicesSize < 3) {
                return servicesSize + 1
            }
            return if (servicesSize < 1073741824) (servicesSize / 0.75f + 1.0f).toInt()
                    else Int.MAX_VALUE
        }

        // id is turned into an index through FieldNumbers.ordinal and looked up in
        // ModeMappings.cases. Case 1 wraps the consumer in Lazy, and cases 2 and 3 attach the
        // consumer and CameraKitFunctions.DEFAULT to a new processor. Any other case throws
        // ErrorCode(7).
        @JvmStatic
        fun createProcessor(id: Int, consumer: ValueProvider3): LazyValue {
            val executor = CameraKitFunctions.DEFAULT
            NullChecks.checkNotNullWithMessage(id, "mode")
            return when (ModeMappings.cases[FieldNumbers.ordinal(id)]) {
                1 -> Lazy(consumer)
                2 -> FrameProcessor().also {
                    // The cast throws ClassCastException unless the consumer is an
                    // AbstractSupplier.
                    it.supplier = consumer as AbstractSupplier
                    it.value = executor
                }
                3 -> BufferedProcessor().also {
                    it.supplier = consumer as AbstractSupplier
                    it.value = executor
                }
                else -> throw ErrorCode(7)
            }
        }

        // Only URL and USER_GENERATED_V2 demand a UserAssetUrl and throw IllegalArgumentException
        // for anything else. REMOTE_MEDIA_BY_URL takes any BaseModel and ignores the checksum, and
        // the first three cases ignore both url and checksum.
        @JvmStatic
        fun assetSourceFor(type: RemoteAssetType, url: BaseModel, checksum: String?): AssetSource {
            return when (type) {
                RemoteAssetType.STATIC -> StaticMode.DEFAULT
                RemoteAssetType.DEVICE_DEPENDENT -> StaticMode.DEVICE_DEPENDENT
                RemoteAssetType.USER_GENERATED -> UserGeneratedSource.INSTANCE
                RemoteAssetType.URL -> ByUri(url as? UserAssetUrl ?: throw IllegalArgumentException("URL asset type has unsupported URL!"), checksum, 4)
                RemoteAssetType.USER_GENERATED_V2 -> ByUriSpec(url as? UserAssetUrl ?: throw IllegalArgumentException("USER_GENERATED_V2 asset type has unsupported URL!"))
                RemoteAssetType.REMOTE_MEDIA_BY_URL -> ByUri(url, null, 2)
                RemoteAssetType.BITMOJI_DYNAMIC_ASSET -> BitmojiDynamicAssetMarker()
                else -> throw ErrorCode(7)
            }
        }

        @JvmStatic
        fun getRemoteApiSpecsMethod(): CacheSink<RemoteApiSpecsRequest, RemoteApiSpecsResponse> {
            // Fast path: once the value is published, a single volatile read returns it without
            // taking the lock.
            val invokeServiceGrpcMethod = remoteApiSpecsMethod
            if (invokeServiceGrpcMethod != null) {
                return invokeServiceGrpcMethod
            }
            // The field is read again under the lock, so threads that all saw null on the fast
            // path still build only one instance.
            return synchronized(SharedUtils::class.java) {
                var method = remoteApiSpecsMethod
                if (method == null) {
                    val newGrpcMethodBuilder = CacheSink.newBuilder<RemoteApiSpecsRequest, RemoteApiSpecsResponse>()
                    // The call is marked unary, safe and idempotent, with sampling to local
                    // tracing turned on.
                    newGrpcMethodBuilder.type = MethodType.UNARY
                    newGrpcMethodBuilder.fullMethodName = CacheSink.generateFullMethodName("com.belrorix.camerakit.v3.RemoteApiSpecs", "GetRemoteApiSpecs")
                    newGrpcMethodBuilder.safe = true
                    newGrpcMethodBuilder.idempotent = true
                    newGrpcMethodBuilder.sampledToLocalTracing = true
                    val defaultInstance = RemoteApiSpecsRequest.getDefaultInstance()
                    val aforOrNull = SharedFactoryHolder.factory
                    // Both marshallers are built from the default instances of the request and
                    // response messages.
                    newGrpcMethodBuilder.requestMarshaller = MarshallerAdapter(defaultInstance)
                    val defaultInstance2 = RemoteApiSpecsResponse.getDefaultInstance()
                    newGrpcMethodBuilder.responseMarshaller = MarshallerAdapter(defaultInstance2)
                    method = newGrpcMethodBuilder.build()
                    // The value is stored only after build, so readers never see a builder that is
                    // still half set up.
                    remoteApiSpecsMethod = method
                }
                method
            }
        }

        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl {
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var isImmutable = false
            var canUseHeaderValue = true
            var headerValue: String? = null
            // namesAndValues alternates name and value, so the number of headers is half its size.
            val size = headers.namesAndValues.size / 2
            for (i in 0 until size) {
                val name = headers.namesAndValues[i * 2]
                val value = headers.value(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        // A second Cache-Control header means no single raw value describes the
                        // result, so the raw text is dropped at the end.
                        canUseHeaderValue = false
                    }
                } else if (name.equals("Pragma", ignoreCase = true)) {
                    canUseHeaderValue = false
                } else {
                    continue
                }
                var pos = 0
                // Each pass reads one directive up to '=', ',' or ';' and then its optional
                // parameter.
                while (pos < value.length) {
                    val tokenStart = pos
                    while (pos < value.length && !StringUtil.contains("=,;", value[pos])) {
                        pos++
                    }
                    val directive = value.substring(tokenStart, pos).trim()
                    var parameter: String?
                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                        // At the end of the value this moves pos one past the length, which still
                        // ends the loop.
                        pos++ // Consume ',' or ';' (if necessary).
                        parameter = null
                    } else {
                        pos++ // Consume '='.
                        val emptyBytes = IntParser.EMPTY_BYTE_ARRAY
                        // Skip spaces and tabs.
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                            pos++
                        }

                        // Quoted string.
                        if (pos < value.length && value[pos] == '\"') {
                            pos++ // Consume '"' open quote.
                            var parameterEnd = StringUtil.indexOf(value, '"', pos, 4)
                            // If the closing quote is missing, the parameter runs to the end of
                            // the value, and pos then lands past the end.
                            if (parameterEnd == -1) {
                                parameterEnd = value.length
                            }
                            parameter = value.substring(pos, parameterEnd)
                            pos = parameterEnd + 1 // Consume '"' close quote (if necessary).

                            // Unquoted string.
                        } else {
                            val parameterStart = pos
                            while (pos < value.length && !StringUtil.contains(",;", value[pos])) {
                                pos++
                            }
                            // The parameter runs to the next ',' or ';' and is trimmed, e.g.
                            // "max-age= 60 ,public" gives "60".
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    }
                    // Names match case-insensitively and unknown directives are ignored. A
                    // repeated directive overwrites the earlier one, so the last max-age wins.
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        maxAgeSeconds = IntParser.parseSeconds(-1, parameter)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = IntParser.parseSeconds(-1, parameter)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        // max-stale gives parseSeconds Int.MAX_VALUE where the other duration
                        // directives give -1.
                        maxStaleSeconds = IntParser.parseSeconds(Int.MAX_VALUE, parameter)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = IntParser.parseSeconds(-1, parameter)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        isImmutable = true
                    }
                }
            }
            // The raw text is discarded only here, after every header has been seen.
            if (!canUseHeaderValue) {
                headerValue = null
            }
            return CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic,
                    mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform,
                    isImmutable, headerValue)
        }


        // Appends the class's toString form, e.g. "class com.example.Foo", after the given text.
        @JvmStatic
        fun concatWithClass(serviceClass: Class<*>, builder: String): String {
            return StringBuilder(builder).apply {
                append(serviceClass)
            }.toString()
        }
        @JvmStatic
        fun murmur3Hash128(builder: String): String {
            val seed = HashSeed.DEFAULT
            val config = HashConfig.DEFAULT
            val hasher = Murmur3Hasher()
            val bytes = builder.toByteArray(Encoding.UTF_8)
            hasher.putBytes(bytes, 0, bytes.size)
            return hasher.hash().toString()
        }
        @JvmStatic
        fun appendThrowable(builder: String, throwable: Throwable?): String {
            var errorText: String? = null
            var cause = throwable
            while (cause != null) {
                if (cause is UnknownHostException) {
                    errorText = "UnknownHostException (no network)"
                    break;
                }
                cause = cause.cause
            }
            if (errorText == null && throwable != null) {
                // Otherwise the full stack trace is used, with leading and trailing whitespace and
                // control characters trimmed and tabs widened to four spaces.
                errorText = Log.getStackTraceString(throwable).trim { it <= ' ' }.replace("\t", "    ")
            }
            // The text is unchanged when throwable is null. Otherwise the error text goes on a new
            // line, and each line break inside it is followed by two spaces, so the error reads as
            // indented under builder.
            return if (errorText.isNullOrEmpty()) builder
            else StringBuilderUtils.concat(builder, "\n  ").append(errorText.replace("\n", "\n  ")).append('\n').toString()
        }
        // The casts are unchecked, so a key or value of the wrong type only fails later, where it
        // is read as K or V.
        @JvmStatic
        fun <K, V : Any> toSingletonMap(value: Pair2): Map<K, V> {
            return Collections.singletonMap(value.first as K, value.second as V)
        }
        // An empty list gives emptyMap and one pair gives a singleton map. Larger lists give a
        // LinkedHashMap in list order, sized by calculateCapacity, and a duplicate key keeps the
        // later value at the position where the key first appeared.
        @JvmStatic
        fun <K, V : Any> toMap(value: ArrayList<Pair2>): Map<K, V> {
            return when (value.size) {
                0 -> emptyMap()
                1 -> SharedUtils.toSingletonMap(value[0])
                else -> LinkedHashMap<K, V>(SharedUtils.calculateCapacity(value.size)).also {
                    for (pair in value) {
                        it[pair.first as K] = pair.second as V
                    }
                }
            }
        }
        // The result never shares storage with value: an empty map or a single entry collapses to
        // a compact map, and anything larger is copied into a new LinkedHashMap in the same order.
        @JvmStatic
        fun <K, V : Any> copyMap(value: LinkedHashMap<K, V>): Map<K, V> {
            return when (value.size) {
                0 -> emptyMap()
                1 -> value.entries.iterator().next().let { Collections.singletonMap(it.key, it.value) }
                else -> LinkedHashMap(value)
            }
        }
        /** A map of the one pair: its first as the key, its second as the value. */
        @JvmStatic
        fun singleMap(pair: Pair2): Map<Any?, Any?> = Collections.singletonMap(pair.first, pair.second)

        // Unlike toMap, a single pair still gives a LinkedHashMap here, and only zero pairs give
        // emptyMap.
        @JvmStatic
        fun <K, V : Any> mapOf(vararg pairs: Pair2): Map<K, V> {
            if (pairs.size > 0) {
                return LinkedHashMap<K, V>(SharedUtils.calculateCapacity(pairs.size)).also {
                    for (pair in pairs) {
                        it[pair.first as K] = pair.second as V
                    }
                }
            }
            return emptyMap()
        }

        // Copies in 8 KiB chunks until read returns -1, and a read of 0 simply loops again.
        // Neither stream is flushed or closed here.
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(1024 * 8)
            var read = input.read(buffer)
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Writes the current thread's id and then the fixed text "] while expecting id [", leaving
        // the surrounding text to the caller.
        @JvmStatic
        fun appendThreadInfo(builder: StringBuilder) {
            builder.append(Thread.currentThread().id)
            builder.append("] while expecting id [")
        }
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: InputStream): ByteArray {
            // available() is only an estimate, so it just sets the starting capacity (at least 8
            // KiB), and the buffer grows if the stream turns out longer.
            val output = ByteArrayOutputStream(Math.max(1024 * 8, input.available()))
            copyStream(input, output)
            return output.toByteArray()
        }
        @JvmStatic
        fun toUtf8Bytes(text: String): ByteArray {
            return text.toByteArray(Encoding.UTF_8)
        }

        // Copies into an array that exactly fits the elements the iterator yields, even if the
        // collection's size changes while it is being read. If more elements turn up, the array
        // grows by about 1.5x (4 grows to (4*3+1)>>>1 = 6). If fewer turn up, the array is trimmed
        // to the count read.
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return emptyArray
            }
            val iterator = collection.iterator()
            // The size was nonzero but the iterator has nothing, so the collection emptied between
            // the two calls.
            if (!iterator.hasNext()) {
                return emptyArray
            }
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                val i2 = i + 1
                result[i] = iterator.next()
                if (i2 >= result.size) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val newSize = (i2 * 3 + 1).ushr(1)
                    val newArrayLength = when {
                        newSize > i2 -> newSize
                        // When 1.5x growth overflows, the array jumps to the largest length
                        // allowed. Once even that is full, it throws OutOfMemoryError.
                        i2 < 2147483645 -> 2147483645
                        else -> throw OutOfMemoryError()
                    }
                    result = Arrays.copyOf(result, newArrayLength)
                } else if (!iterator.hasNext()) {
                    // The iterator ran out before the array filled, so only the i2 elements read
                    // are kept.
                    return result.copyOf(i2)
                }
                i = i2
            }
            // Reached only when the last slot was filled and the iterator is exhausted, so the
            // array is already exactly full.
            return result
        }
        // Follows the Collection.toArray(array) contract: it fills the given array when it is
        // large enough, or else makes a new array of the same component type. When the given array
        // has room left, the slot after the last element is set to null.
        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                // For an empty collection the caller's array is returned with its first slot
                // nulled, which marks that there are no elements.
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                val i2 = i + 1
                result[i] = iterator.next()
                if (i2 >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    val newSize = (i2 * 3 + 1).ushr(1)
                    val newArrayLength = if (newSize > i2) newSize else if (i2 < 2147483645) 2147483645 else throw OutOfMemoryError()
                    result = Arrays.copyOf(result, newArrayLength)
                } else if (!iterator.hasNext()) {
                    // The slot after the last element is nulled so the caller can tell where the
                    // elements end, e.g. 2 elements in a 5-slot array null slot 2.
                    if (result === array) {
                        array[i2] = null
                        return array
                    }
                    // The array was grown or replaced, so it is trimmed to exactly the i2 elements
                    // read.
                    return result.copyOf<Any?>(i2)
                }
                i = i2
            }
        }

        @JvmStatic
        fun toLowerCaseAscii(string: String): String {
            for (i in 0..string.length - 1) {
                if (string[i] in 'A'..'Z') {
                    val length = string.length
                    val lowercase = string.toCharArray()
                    for (j in i until length) {
                        if (lowercase[j] in 'A'..'Z') {
                            lowercase[j] = (lowercase[j].toInt() xor ' '.toInt()).toChar()
                        }
                    }
                    return String(lowercase)
                }
            }
            return string
        }
        @JvmStatic
        fun toUpperCaseAscii(string: String): String {
            for (i in 0..string.length - 1) {
                if (string[i] in 'a'..'z') {
                    val length = string.length
                    val uppercase = string.toCharArray()
                    for (j in i until length) {
                        if (uppercase[j] in 'a'..'z') {
                            uppercase[j] = (uppercase[j].toInt() xor ' '.toInt()).toChar()
                        }
                    }
                    return String(uppercase)
                }
            }
            return string
        }
    }
}
