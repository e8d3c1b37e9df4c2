/*
 * Bundles many small stream functions into one class, with the kind chosen at construction
 * selecting which branch test and map run. The companion holds the preset instances as named
 * constants, along with a few lambda predicates and mappers. Four members ignore kind entirely:
 * combine, the two-argument apply, and the percent-encoding pair toAsciiBytes and parseAsciiBytes.
 * The last two turn a string into UTF-8 bytes with unsafe bytes written as %XY, and turn such
 * bytes back into a string.
 */
package com.belrorix.camerakit.internal

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewGroup
import android.view.ViewStub
import com.cytatro.R
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap

/**
 * The kind is fixed per instance. Calling a method whose branch list lacks that kind falls through
 * to the default branch.
 */
class PercentCodec(val kind: Int) :
    Mapper, Predicate, ByteMarshaller, BinaryOperation, TripleCombiner, Function3 {

    /**
     * As a stream function: kind 30 (compositeViewMapper, which ValueProviderFactory switch-maps the composite
     * view through) gives the lenses view stub found in the view as a one-item stream, or an empty stream when the
     * view holds none; other kinds map as map() does.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        30 -> {
            val stub = (value as ViewGroup).findViewById<ViewStub>(R.id.camerakit_lenses_viewstub)
            if (stub == null) EmptyObservable.INSTANCE else Observable3.just(stub)
        }
        else -> map(value)
    }

    /**
     * Kinds 13 and 15 behave identically. Kinds 2, 22 and every unlisted kind share the default
     * branch, which keeps bridge requests ending in "/requestKeyboard"; kind 14 keeps exactly the
     * opposite set.
     */
    override fun test(interceptionLayer: Any?): Boolean {
        return when (kind) {
            1 -> {
                val event = interceptionLayer as LensEvent
                event is ImagesWithFacesAndVideosBase || event is SharedInstanceHolder
            }
            7 -> (interceptionLayer as LensOutcome) !is EmptyValue
            13 -> !(interceptionLayer as List<*>).isEmpty()
            14 -> !(interceptionLayer as BridgeRequest).uri.endsWith("/requestKeyboard")
            15 -> !(interceptionLayer as List<*>).isEmpty()
            // Kind 18 unwraps the holder's state as an ErrorHandlingState and passes only when its
            // handler is a FallbackHandler; a state of another type throws on the cast.
            18 -> ((interceptionLayer as StateHolder).state as ErrorHandlingState).getErrorHandler() is FallbackHandler
            else -> (interceptionLayer as BridgeRequest).uri.endsWith("/requestKeyboard")
        }
    }

    /** The three latest values as the SDK's own triple (PromptInput), as ActionConsumer kind 0 reads them. */
    override fun combine(first: Any?, second: Any?, third: Any?): Any? {
        return PromptInput(first, second, third)
    }

    /**
     * This is the map accumulator of the kind 10 combiner. It returns a new map with the pair's
     * key set to its value and leaves obj1 unchanged. For example, {} plus (k1, v1) gives the
     * singleton map {k1=v1}. Then {k1=v1} plus (k1, v2) gives a fresh LinkedHashMap {k1=v2}, where
     * k1 keeps its original position.
     */
    @Suppress("UNCHECKED_CAST") override fun apply(obj1: Any?, obj2: Any?): Any? {
        obj1 as Map<Any?, Any?>
        obj2 as Pair2
        val k = obj2.first as SelectionKey
        val v = obj2.second as SelectionValue
        val copy = Pair2(k, v)
        return when {
            obj1.isEmpty() -> SharedUtils.toSingletonMap(copy)
            else -> LinkedHashMap(obj1).apply {
                put(k, v)
            }
        }
    }

    /**
     * Bytes from 32 to 125, except '%', pass through. Any other byte becomes '%' followed by two
     * uppercase hex digits. The first loop only looks for the first byte that needs escaping, and
     * if there is none the UTF-8 bytes come back unchanged. For example, "a~b" stops at r = 1
     * because '~' is 126, and the result is "a%7Eb".
     */
    override fun toAsciiBytes(legacyBase64Encoder: Any?): ByteArray {
        var encoded = (legacyBase64Encoder as String).toByteArray(Charsets.UTF_8)
        var r = 0

        while (true) {
            if (r >= encoded.size) {
                break
            }
            val b = encoded[r]

            if (b in 32..125 && b != '%'.toByte()) {
                r++
            } else {
                // This is the worst-case size, with every byte from r onward expanding to three.
                // For "a~b" that is 1 + 3 * 2 = 7 bytes.
                val data = ByteArray(r + 3 * (encoded.size - r))
                if (r != 0) {
                    System.arraycopy(encoded, 0, data, 0, r)
                }
                var s = r
                for (i in r until encoded.size) {
                    val B = encoded[i]
                    s = if (B in 32..125 && B != '%'.toByte()) {
                        data[s] = B
                        s + 1
                    } else {
                        data[s] = 37.toByte()
                        val hexDigits = HEX_DIGITS
                        // Bytes at 128 and above are negative here, but the sign extension from
                        // toInt is masked away. For 0xC3 (-61), (-61 shr 4) and 15 is 12, which
                        // gives 'C', and -61 and 15 is 3, so "é" (0xC3 0xA9) encodes as "%C3%A9".
                        data[s + 1] = hexDigits[(B.toInt() shr 4) and 15]
                        data[s + 2] = hexDigits[B.toInt() and 15]
                        s + 3
                    }
                }

                // Trims the worst-case buffer to the bytes actually written, for example 7 down to
                // 5 for "a~b".
                encoded = Arrays.copyOf(data, s)
                break
            }
        }

        return encoded
    }

    override fun parseAsciiBytes(bs: ByteArray): Any {
        for (index in bs.indices) {
            val b = bs[index]
            // Decoding is needed only when some byte falls outside 32..125 or a '%' has two bytes
            // after it. A '%' in the last two positions counts as plain text.
            if (b !in 32..125 || b == '%'.toByte() && index + 2 < bs.size) {
                // The input length is always enough room, because each decoded escape shrinks
                // three bytes to one.
                val copied = ByteBuffer.allocate(bs.size)
                var i = 0

                while (i < bs.size) {
                    if (bs[i] == '%'.toByte() && i + 2 < bs.size) {
                        try {
                            // The two bytes after '%' are read as hex, so "%41" becomes 0x41 ('A')
                            // and the read position skips all three bytes.
                            copied.put(String(bs, i + 1, 2, Charsets.US_ASCII).toInt(16).toByte())
                            i += 3
                            continue
                        } catch (e: NumberFormatException) {
                            // not a hex escape, the byte is copied as is
                        }
                    }

                    val i2 = i + 1
                    copied.put(bs[i])
                    i = i2
                }

                // The collected bytes are read as UTF-8, so "%C3%A9" comes back as "é".
                return String(copied.array(), 0, copied.position(), Charsets.UTF_8)
            }
        }

        // Every byte here is printable ASCII, so building each char from the byte with a zero high
        // byte gives the same text as ASCII decoding.
        return java.lang.String(bs, 0)
    }

    override fun `map`(arg: Any?): Any? {
        return when (kind) {
            3 -> {
                // Emits the marker once and then never completes, because NeverObservable follows
                // it.
                Observable3.concatArray(
                    Observable3.just(DefaultAsyncMarker.INSTANCE_A),
                    NeverObservable.INSTANCE
                )
            }
            4 -> {
                arg as Pair2
                arg.first as LensComponents
            }
            6 -> {
                arg as ViewGroup
                arg.findViewById<ViewStub>(R.id.camerakit_lenses_viewstub)
            }
            8 -> {
                arg as VisibilityState
                when {
                    // The results 8 and 0 are the values of Android's View.GONE and View.VISIBLE.
                    // Any other state throws.
                    arg == VisibilityStates.GONE -> 8
                    arg == VisibilityStates.VISIBLE -> 0
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            9 -> {
                arg as LensSource
                Collections.singleton(arg)
            }
            11 -> {
                arg as TimeRangeProvider
                arg is VideoRecording
            }
            12 -> {
                arg as HealthReport
                // The report is discarded and only a Unit signal goes on.
                Unit
            }
            16 -> {
                arg as AbstractLensRequest
                arg is AppliedLensRequest
            }
            17 -> {
                arg as LoadingStatus
                when (arg) {
                    is InProgressState -> {
                        // Only InProgressState is shown, and every other status hides. The result
                        // is the VisibilityState type that kind 8 accepts.
                        VisibilityStates.VISIBLE
                    }
                    else -> VisibilityStates.GONE
                }
            }
            19 -> {
                (arg as Number).toInt() >= 0
            }
            20 -> {
                arg as List<*>
                CollectionUtils.firstItem(arg) as LensItem
            }
            21 -> {
                arg as ResourceResponse
                WrappedResult(arg)
            }
            23 -> {
                arg as ContentOpened
                val uri = arg.uri
                val frontCameraOnly: Boolean
                // The comparison is by identity with NoContent.INSTANCE. For a real uri the opener
                // is released and the source is front-camera-only when the maximum allowed facing
                // is 1. For NoContent the opener is left alone and the flag is false.
                if (uri !== NoContent.INSTANCE) {
                    arg.opener.release()
                    frontCameraOnly = arg.metadata.getMaxAllowedFacing() == 1
                } else {
                    frontCameraOnly = false
                }
                LensSource(uri, frontCameraOnly, arg)
            }
            24 -> {
                arg as StateHolder
                arg.state as LensState
            }
            25 -> {
                arg as ItemPosition
                when (arg) {
                    // INVALID maps to -1. Every other position maps to its own index.
                    ItemPosition.INVALID -> -1
                    else -> arg.index
                }
            }
            26 -> {
                arg as Array<*>
                val optionals = ArrayList<OptionalValue<*>>(arg.size)
                for (response in arg) {
                    optionals.add(response as OptionalValue<*>)
                }
                // This returns the first present optional in array order, or Absent.INSTANCE
                // when none is present. A null or non-optional element throws.
                optionals.firstOrNull { it.isPresent() } ?: Absent.INSTANCE
            }
            27 -> {
                arg as BridgeRequest
                arg.body
            }
            31 -> {
                // EVENT_MAPPER: whether the audio the event tells of is on.
                (arg as AudioStateEvent).active
            }
            32 -> {
                // MAPPER: the media picker's requests are handed on as they are.
                arg
            }
            28 -> {
                arg as ViewGroup
                // The display's pixel size falls back to 0 by 0 when no display is found, so the
                // height handed on is 0 in that case.
                val result = Rect()
                val context = arg.context
                val display: Display? = EmptyBytes.getDisplay(context)
                val size = if (display != null) {
                    val mm = DisplayMetrics()
                    display.getMetrics(mm)
                    Size(mm.widthPixels, mm.heightPixels)
                } else {
                    Size(0, 0)
                }

                // The window-shown stream is followed by one Unit once it completes. It is paired
                // with the view-attach stream and re-triggered on layout changes, and each
                // emission switches to a fresh KeyboardHeightFunction measuring into the same
                // Rect.
                val windowShown = Observable3.concatArray(
                    WindowShownObservable(arg),
                    Observable3.just(Unit)
                )
                val str = ViewAttachObservable(arg, false)
                val shownCombined = MinorSourceFactory(windowShown, str, 0)
                    .compose(LayoutChangeTrigger(arg))
                val height = size.height
                shownCombined.switchMap(KeyboardHeightFunction(arg, result, height, 0))
            }
            else -> {
                // Kinds 5 and 29 land here, as does kind 30 when called through map instead of
                // apply. A present response becomes LoadedResource, and an absent one becomes
                // MissingResource.INSTANCE.
                arg as OptionalValue<*>
                val response = arg.orNull() as ResourceResponse?
                val result = when {
                    response != null -> LoadedResource(response)
                    else -> null
                }
                result ?: MissingResource.INSTANCE
            }
        }
    }

    /**
     * Kind 10 is combiner, the map accumulator of apply that ProviderTask scans with.
     */
    companion object {
        @JvmField
        val combiner = PercentCodec(10)
        /** Kind 33: the three-value combiner of a lens activation's latest seek, resource and lens (LensActivationFunction). */
        @JvmField
        val PAIR_COMBINER = PercentCodec(33)
        @JvmField
        val EVENT_FILTER = PercentCodec(1)
        @JvmField
        val KEYBOARD_REQUEST_FILTER = PercentCodec(2)
        @JvmField
        val RESET_STREAM = PercentCodec(3)
        @JvmField
        val COMPONENTS_SELECTOR = PercentCodec(4)
        @JvmField
        val RESPONSE_MAPPER = PercentCodec(5)
        @JvmField
        val VIEW_STUB_FINDER = PercentCodec(6)
        @JvmField
        val NON_EMPTY_OUTCOME_FILTER = PercentCodec(7)
        @JvmField
        val VISIBILITY_MAPPER = PercentCodec(8)
        @JvmField
        val SINGLETON_SET_MAPPER = PercentCodec(9)
        /**
         * The digits are indexed by nibble value in uppercase, so 12 maps to 'C'.
         */
        @JvmField
        val HEX_DIGITS: ByteArray = byteArrayOf(
            '0'.toByte(),
            '1'.toByte(),
            '2'.toByte(),
            '3'.toByte(),
            '4'.toByte(),
            '5'.toByte(),
            '6'.toByte(),
            '7'.toByte(),
            '8'.toByte(),
            '9'.toByte(),
            'A'.toByte(),
            'B'.toByte(),
            'C'.toByte(),
            'D'.toByte(),
            'E'.toByte(),
            'F'.toByte()
        )
        @JvmField
        val RECORDING_CHECK = PercentCodec(11)
        @JvmField
        val SIGNAL_MAPPER = PercentCodec(12)
        @JvmField
        val LENSES_PRESENT_FILTER = PercentCodec(13)
        @JvmField
        val NON_KEYBOARD_REQUEST_FILTER = PercentCodec(14)
        @JvmField
        val NON_EMPTY_LIST_FILTER = PercentCodec(15)
        @JvmField
        val APPLIED_REQUEST_CHECK = PercentCodec(16)
        @JvmField
        val STATUS_VISIBILITY_MAPPER = PercentCodec(17)
        @JvmField
        val FALLBACK_HANDLER_FILTER = PercentCodec(18)
        @JvmField
        val NON_NEGATIVE_CHECK = PercentCodec(19)
        @JvmField
        val FIRST_ITEM_MAPPER = PercentCodec(20)
        @JvmField
        val RESPONSE_WRAPPER = PercentCodec(21)
        @JvmField
        val KEYBOARD_REQUEST_MATCHER = PercentCodec(22)
        @JvmField
        val LENS_SOURCE_MAPPER = PercentCodec(23)
        @JvmField
        val STATE_EXTRACTOR = PercentCodec(24)
        @JvmField
        val POSITION_INDEX_MAPPER = PercentCodec(25)
        @JvmField
        val FIRST_PRESENT_RESPONSE = PercentCodec(26)
        @JvmField
        val REQUEST_PAYLOAD_MAPPER = PercentCodec(27)
        @JvmField
        val KEYBOARD_HEIGHT_MAPPER = PercentCodec(28)
        @JvmField
        val OPTIONAL_RESPONSE_MAPPER = PercentCodec(29)
        @JvmField
        val EVENT_MAPPER = PercentCodec(31)
        @JvmField
        val MAPPER = PercentCodec(32)

        /** Each resolver's value as a present optional, before the composite resolver zips them (read from the call shape). */
        @JvmField
        val ERROR_MAPPER: Function3 = Function3 { value -> Present(value) }

        /**
         * The zipped resolver results as FIRST_PRESENT_RESPONSE picks them: the first present optional, else Absent; an
         * element that is no optional (a resolver's empty default) counts as absent (read from the call shape).
         */
        @JvmField
        val RESULT_MAPPER: Function3 = Function3 { values ->
            FIRST_PRESENT_RESPONSE.map((values as Array<*>).filterIsInstance<OptionalValue<*>>().toTypedArray())
        }
        /**
         * Use this through apply. Calling map on it takes the default optional-response branch,
         * not the view stub lookup.
         */
        @JvmField
        val compositeViewMapper = PercentCodec(30)
        /** Keeps the keyboard requests that are a stream of previews (what StreamTransformer kind 1 takes). */
        @JvmField
        val USER_IS_PREVIEWING: Predicate = Predicate { it is EventStream }
        /** Keeps the keyboard requests that are a typed request (what StreamTransformer kind 0 takes). */
        @JvmField
        val USER_IS_TYPING: Predicate = Predicate { it is BridgeRequest }
        /** Collapses a preview stream that repeats the one before it. */
        @JvmField
        val IS_ON_RESUME: PairMatcher = PairMatcher { previous, current -> previous == current }
    }
}
