/*
 * Gathers unrelated helpers behind one class, with the integer kind choosing behaviour in map,
 * detectSdkLevel, accept, getValue and toString. The map method turns wire integers into enum
 * constants, turns results into present or absent optionals, and averages a number array into the
 * range 0 to 1. The codec methods query the platform MediaCodecList, and the byte helpers copy
 * slices or read a three-digit status code. getValue, which createExecutor also calls, builds a
 * new empty collection or a new cached thread pool on every call, and shutdownExecutor is the
 * matching way to stop such a pool.
 */
package com.belrorix.camerakit.internal

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.google.gson.internal.LinkedTreeMap
import java.util.LinkedHashSet
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SegmentPool(val kind: Int) :
    CodecList, Producer, StringMarshaller, Mapper, ByteMarshaller, ExecutorResource,
    PriorityAccessor, ByteArrayCopier, ByteWriter, ValueConsumer {

    /**
     * The context is not read, and every instance built this way gets kind 20.
     */
    constructor(context: ResourceRequestContext) : this(20)

    companion object {
        @JvmField
        var instance: SegmentPool? = null
    }

    @Suppress("UNCHECKED_CAST") override fun `map`(
        stateChange: Any?
    ): Any? {
        return when (kind) {
            // Numbers 0 to 5 map in order from METHOD_UNSET to PATCH, so 2 gives POST. Any other
            // number, negatives included, gives UNRECOGNIZED.
            4 -> when (stateChange as Int) {
                0 -> HttpMethod.METHOD_UNSET
                1 -> HttpMethod.GET
                2 -> HttpMethod.POST
                3 -> HttpMethod.PUT
                4 -> HttpMethod.DELETE
                5 -> HttpMethod.PATCH
                else -> HttpMethod.UNRECOGNIZED
            }
            // The input 1 gives EXPERIMENTAL, and 7 gives UNRECOGNIZED.
            12 -> when (stateChange as Int) {
                0 -> FeatureLevel.NONE
                1 -> FeatureLevel.EXPERIMENTAL
                else -> FeatureLevel.UNRECOGNIZED
            }
            // no input value is valid for this kind
            13 -> stateChange as Nothing
            16 -> {
                val result = stateChange as ProcessingResult
                // Only a ProcessingSuccess carries its value into Present; every other result
                // becomes Absent.INSTANCE.
                if (result is ProcessingSuccess) Present(result.value) else Absent.INSTANCE
            }
            18 -> {
                val mapping = stateChange as Map<Any?, Any?>
                // The map is read only at MappingKey.DEFAULT, giving a one-item stream or an empty
                // one when that entry is missing or null.
                val entry = mapping[MappingKey.DEFAULT] as MappedEntry?
                if (entry == null) EmptyObservable.INSTANCE else Observable3.just(entry)
            }
            20 -> {
                // With a one-element list this returns the optional itself when it is present,
                // else Absent.INSTANCE.
                listOf(stateChange as OptionalValue<*>).firstOrNull { it.isPresent() } ?: Absent.INSTANCE
            }
            21 -> {
                val values = (stateChange as Array<*>).asList()
                val numbers = ArrayList<Any>(values.size)
                for (value in values) {
                    if (value == null) {
                        // A null element fails the whole call before any summing starts.
                        throw NullElementException()
                    }
                    numbers.add(value)
                }
                var total = 0.0f
                for (number in numbers) {
                    total += (number as Number).toFloat()
                }
                // For [0.5, 1.0, 2.0] the total is 3.5 and the average about 1.17, which the clamp
                // turns into 1.0. An empty array gives 0 / 0, which is NaN; NaN fails both
                // comparisons, so it comes back unclamped.
                val average = total / numbers.size
                // clamp the average into 0..1
                if (average < 0.0f) 0.0f else if (average > 1.0f) 1.0f else average
            }
            else -> CommonMappers.FALLBACK.`map`(stateChange)
        }
    }

    override fun codecCountTest(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun detectSdkLevel(legacyBase64Encoder: Any?): Int {
        return when (kind) {
            3 -> {
                legacyBase64Encoder as ChannelProvider
                val classLoader = ChannelProvider::class.java.classLoader
                var priority = 3
                // higher priority when running on Android
                try {
                    // Passing false for initialization only looks the class up, without running
                    // its static initializers. Any failure leaves the priority at 3.
                    Class.forName("android.app.Application", false, classLoader)
                    priority = 8
                } catch (e: Exception) {
                }
                priority
            }
            else -> {
                legacyBase64Encoder as ResolverProvider
                // Every kind other than 3 checks the argument type and returns the fixed priority
                // 5.
                5
            }
        }
    }

    override fun getCodecInfo(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun supportsSecureAvc(
        s: String?,
        s2: String?,
        codecCapabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        // This is true only for the secure-playback feature name paired with the "video/avc" type;
        // the capabilities argument is not consulted.
        return MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback == s && "video/avc" == s2
    }

    override fun isSupportedCodec(
        s: String?,
        codecCapabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        return false
    }

    override fun accept(legacyBase64Encoder: Any?) {
        // Nothing is done beyond the cast, so the only effect is a ClassCastException when the
        // argument is the wrong type for the kind.
        when (kind) {
            3 ->
                legacyBase64Encoder as ChannelProvider
            else ->
                legacyBase64Encoder as ResolverProvider
        }
    }

    override fun writeBytes(byteRope: ByteRope, length: Int, legacyBase64Encoder: Any?, offset: Int): Int {
        byteRope.copyToArray(legacyBase64Encoder as ByteArray, offset, length)
        // The return value is the next write offset, so offset 4 with length 10 returns 14.
        return offset + length
    }

    override fun copyFrom(bs: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bs, offset, copy, 0, length)
        return copy
    }

    override fun decode(str: String): Any {
        return str
    }

    override fun encode(legacyBase64Encoder: Any?): String {
        return legacyBase64Encoder as String
    }

    override fun toAsciiBytes(legacyBase64Encoder: Any?): ByteArray {
        // Every call throws, after the argument is checked to be an Int or null.
        legacyBase64Encoder as Int?
        throw UnsupportedOperationException()
    }

    override fun parseAsciiBytes(bs: ByteArray): Any {
        return when {
            // Only the first three bytes are read, each as a decimal digit without validation.
            // "200 OK" gives 2 * 100 + 0 * 10 + 0 = 200, and any input shorter than three bytes
            // throws.
            bs.size >= 3 -> (bs[0] - '0'.toByte()) * 100 + (bs[1] - '0'.toByte()) * 10 + (bs[2] - '0'.toByte())
            else -> throw NumberFormatException("Malformed status code " + String(
                bs,
                PathSegmentParser.asciiCharset
            ))
        }
    }

    /**
     * Takes a pool created by getValue or createExecutor. Shutting it down lets queued tasks
     * finish but accepts no new ones.
     */
    override fun shutdownExecutor(legacyBase64Encoder: Any?) {
        (legacyBase64Encoder as ExecutorService).shutdown()
    }

    override fun test(interceptionLayer: Any?): Boolean {
        return true
    }

    override fun createExecutor(): Any? = getValue()

    override fun getValue(): Any? {
        return when (kind) {
            // Kinds 0, 2, 5 and 10 each return a new empty collection. Every other kind starts a
            // new cached thread pool whose threads are named by that pattern, so each call yields
            // a separate pool.
            0 -> LinkedTreeMap<Any, Any>()
            2 -> TreeSet<Any>()
            5 -> LinkedHashSet<Any>()
            10 -> ConcurrentSkipListMap<Any, Any>()
            else -> Executors.newCachedThreadPool(IoUtils.namedThreadFactory("grpc-okhttp-%d"))
        }
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "internal:health-check-consumer-listener"
            else -> super.toString()
        }
    }

}
