/*
 * Collects unrelated helpers under one abstract Joda-Time converter base. The class itself answers
 * with ISO chronologies and the current time. Its companion holds static functions for checked
 * Long arithmetic and field range checks, punctuation and pointer tests, bounded file reading and
 * recursive deletion, conversion of plain values and entities into measurement values, Bundle
 * building, camera surface size buckets, serializers and seat images. The Compose functions e, f,
 * g, h, i, k, m and n share one pattern: they call composer.Y with a fixed key, fold per-argument
 * bits into dirty words, take the composer.Q() path when those words match a fixed pattern and
 * composer.z() is true, and end by storing an object built from all their arguments in scope.d.
 * The suspend functions o, q and r read pointer events from a c3.n0_2 scope, and p waits for an
 * activity to be resumed. The only state kept across calls is what callers pass in, such as the
 * click counter that q updates.
 */
package com.bumptech.glide

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.checkout.w0_2
import app.pointer.v_2
import com.cytatro.R
import com.google.android.gms.internal.measurement.v3_2
import material.textfield.x_2
import app.callbacks2.j1_2
import app.callbacks2.n2_2
import app.callbacks2.z2_2
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.CancellationException
import androidx.lifecycle.withResumed
import kotlinx.serialization.builtins.nullable
import k0.a2_2
import k0.b2_2
import k0.c2_2
import k0.d2_2
import k0.y1_2
import alignment.r0
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone
import org.joda.time.IllegalFieldValueException
import org.joda.time.chrono.ISOChronology
import app.compose3.d1_2
import app.compose3.t0_2
import app.compose3.u0_2
import app.compose3.y0_2
import q2.l0_2
import q2.n0_2
import q2.s_2
import app.payment.ui.e0_2
import continuation.g0_2
import continuation.i1_2
import continuation.q0_2
import continuation.r4_2
import continuation.s0_2
import continuation.s4_2
import continuation.t4_2
import continuation.y3_2
import x1.w_2
import app.input.d0_2
import app.input.f0_2

/**
 * Every chronology answer ignores the converted object, and toString reads supportedType, which
 * the Converter interface requires and this abstract class leaves to subclasses.
 */
abstract class c_2 : org.joda.time.convert.Converter {
    /**
     * Exposed to Java as a plain field through JvmField, and only read by toString.
     */
    @JvmField
    val a: Int = 12

    open fun a(obj: Any?): org.joda.time.Chronology {
        // obj is not inspected; the result is always ISOChronology.getInstance().
        return ISOChronology.getInstance()
    }

    /**
     * Both arguments are ignored and the current wall-clock time in milliseconds is returned, so
     * two calls can give different values.
     */
    open fun c(obj: Any?, chronology: org.joda.time.Chronology?): Long {
        return System.currentTimeMillis()
    }

    /**
     * obj is ignored. A null zone gives ISOChronology in the default zone, which is how
     * ISOChronology.getInstance treats a null zone.
     */
    open fun d(obj: Any?, zone: DateTimeZone?): org.joda.time.Chronology {
        return ISOChronology.getInstance(zone)
    }

    override fun toString(): String {
        return when (a) {
            // a is a final 12 in this class, so the Converter form is what toString yields here. A
            // null supportedType is shown as "null".
            12 -> "Converter[" + (supportedType?.name ?: "null") + "]"
            else -> super.toString()
        }
    }

    /**
     * The helpers are reachable from Java as static methods through JvmStatic, and none of them
     * touch the instance field a.
     */
    companion object {
        /** True when every change of the event has pointer type 2. */
        @JvmStatic
        fun A(event: c3.m_2): Boolean {
            // An event with no changes also gives true, because all is true on an empty list. The
            // casts throw ClassCastException when event.a is not a list or holds something other
            // than v_2.
            return (event.a as List<*>).all { (it as v_2).i == 2 }
        }

        @JvmStatic
        fun B(cp: Int): Boolean {
            // Tests a code point against the seven Unicode punctuation categories. '-' (dash) and
            // '_' (connector) give true, while currency, math and other symbols such as '$' or '+'
            // give false. Because an Int code point is taken, characters outside the Basic
            // Multilingual Plane can be checked too.
            return when (Character.getType(cp)) {
                Character.CONNECTOR_PUNCTUATION.toInt(),
                Character.DASH_PUNCTUATION.toInt(),
                Character.END_PUNCTUATION.toInt(),
                Character.FINAL_QUOTE_PUNCTUATION.toInt(),
                Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
                Character.OTHER_PUNCTUATION.toInt(),
                Character.START_PUNCTUATION.toInt() -> true

                else -> false
            }
        }

        @JvmStatic
        fun C(animation: kotlin.time.Duration?): Map<*, *> {
            if (animation != null) {
                // The whole duration is expressed as fractional seconds, so 1500 ms becomes 1.5f.
                // Narrowing the Double to Float keeps fewer significant digits for very long
                // durations.
                val seconds = animation.toDouble(kotlin.time.DurationUnit.SECONDS).toFloat()
                return mapOf("duration" to seconds)
            }
            // A null animation gives the empty map instead of a map with a duration.
            return emptyMap<Any, Any>()
        }

        @JvmStatic
        fun D(range: IntRange): Int {
            val random = kotlin.random.Random.Default
            val f = range.first
            val l = range.last
            // The branches avoid computing an end beyond Int range. Only the full range from
            // Int.MIN_VALUE to Int.MAX_VALUE reaches the last branch, which random.nextInt() covers.
            return when {
                // An empty range such as 5..4 throws before any number is drawn.
                range.isEmpty() -> throw IllegalArgumentException("Cannot get random in empty range: $range")
                // In the ordinary case, 1..6 calls nextInt(1, 7), whose end is exclusive, so 6 can
                // still come out.
                l < Int.MAX_VALUE -> random.nextInt(f, l + 1)
                // When last is Int.MAX_VALUE, the window is moved down by one and 1 is added back.
                // For example, 0..Int.MAX_VALUE draws from nextInt(-1, Int.MAX_VALUE) and adds 1,
                // giving 0 up to Int.MAX_VALUE without computing last + 1.
                f > Int.MIN_VALUE -> random.nextInt(f - 1, l) + 1
                else -> random.nextInt()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun E(maxAllowedSizeInBytes: Long, item: String): ByteArray {
            // Existence, kind, readability and size are checked in that order before any byte is
            // read, and each check fails with its own IOException message.
            val file = File(item)

            if (!file.exists()) throw IOException("File '${file.name}' doesn't exists")
            if (!file.isFile) throw IOException("Reading path $item failed, because it's not a file.")
            if (!file.canRead()) throw IOException("Reading the item $item failed, because can't read the file.")

            // Size is compared with the length reported before reading. With a maximum of 1024, a
            // 2048-byte file throws here, while a file of exactly 1024 bytes passes.
            if (file.length() > maxAllowedSizeInBytes) {
                throw IOException(
                    "Reading file failed, because size located at '%s' with %d bytes is bigger than the maximum allowed size of %d bytes.".format(
                        item,
                        file.length(),
                        maxAllowedSizeInBytes
                    )
                )
            }

            // The nested use blocks close the byte buffer, the buffered stream and the file stream
            // in reverse order, also when a read throws.
            return FileInputStream(item).use { fi ->
                BufferedInputStream(fi).use { bis ->
                    ByteArrayOutputStream().use { bos ->
                        val byteArray = ByteArray(1024)
                        var rc: Int
                        // Bytes are copied in 1024-byte chunks. rc holds the number of bytes
                        // actually read, so a short final chunk writes only that many, and -1 ends
                        // the loop.
                        while (bis.read(byteArray).also { rc = it } != -1) bos.write(byteArray, 0, rc)
                        // return@use leaves only the innermost block, and its array flows out
                        // through the outer use calls as the function's result.
                        return@use bos.toByteArray()
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun F(file: File?): String? {
            // A null, missing, non-file or unreadable path gives null instead of throwing. An
            // IOException raised while reading still propagates.
            if (file == null || !file.exists() || !file.isFile || !file.canRead()) return null

            // Lines are joined with single \n separators and no trailing newline: a file holding
            // a, newline, b, newline yields a, newline, b. A file with no lines yields a string
            // with no characters.
            return StringBuilder().apply {
                // FileReader decodes with the platform default charset. readLine strips \n, \r or
                // \r\n endings, so every line break in the result becomes \n.
                BufferedReader(FileReader(file)).use { reader ->
                    reader.readLine()?.let { append(it) }

                    var line = reader.readLine()
                    while (line != null) {
                        append("\n")
                        append(line)
                        line = reader.readLine()
                    }
                }
            }.toString()
        }

        @JvmStatic
        fun G(a: Long, b: Long): Long {
            val result = a + b
            // Overflow shows as a result whose sign differs from both operands. For example,
            // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, both xor terms are negative, their and
            // is negative, and the exception is thrown. Operands of opposite sign can never
            // overflow, and then one xor term stays non-negative.
            if (((a xor result) and (b xor result)) < 0) {
                throw ArithmeticException("The calculation caused an overflow: $a + $b")
            } else return result
        }

        @JvmStatic
        fun H(a: Long, b: Long): Long {
            val result = a - b
            // Subtraction can overflow only when a and b differ in sign and the result's sign
            // differs from a. For example, Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE, so a xor
            // result and a xor b are both negative and the exception is thrown.
            if (((a xor result) and (a xor b)) < 0) {
                throw ArithmeticException("The calculation caused an overflow: $a - $b")
            } else return result
        }

        @JvmStatic
        fun I(value: Long): Int {
            // Both bounds are inclusive: 2147483647 converts, while 2147483648 throws with the
            // full Long value in the message.
            if (Int.MIN_VALUE <= value && value <= Int.MAX_VALUE) return value.toInt()
            else throw ArithmeticException("Value cannot fit in an int: $value")
        }

        /** Murmur3-style mixing of an int hash. */
        @JvmStatic
        fun J(value: Int): Int {
            // The literal exceeds Int range, so it is a Long and the product is computed in Long.
            // toInt on the next line keeps only the low 32 bits, which are the same bits an Int
            // multiplication would give.
            val multi = value * 0xcc9e2d51
            // Rotating moves the top 15 bits of the 32-bit word to the bottom, so no bits are
            // dropped.
            val rot = multi.toInt().rotateLeft(15)
            // This multiplier fits in Int, so this product wraps in ordinary Int arithmetic.
            return rot * 0x1b873593
        }

        /** Maps an output size of the given image format to the matching surface size bucket. */
        @JvmStatic
        fun K(
            imageFormat: Int,
            size: Size,
            surfaceSizeDefinition: k0.l_2,
            cameraMode: Int,
            configSource: b2_2,
            streamUseCase: y1_2
        ): d2_2 {
            val maximumSizes = surfaceSizeDefinition.f
            // A format missing from d2_2.h falls back to c2_2.PRIV. The nullable cast lets a
            // missing entry reach the elvis operator.
            val configType = d2_2.h.get(imageFormat) as c2_2? ?: c2_2.PRIV
            // The bucket stays NOT_SUPPORT unless a branch below picks one, so a size beyond every
            // limit is reported as unsupported rather than rejected.
            var sizeBucket = a2_2.NOT_SUPPORT
            // The pixel area is compared with s0.b_2.a of each reference size. For example, 1920
            // by 1080 gives 2073600.
            val imageSize = size.width * size.height

            // Mode 1 knows only two buckets, checked smaller limit first. An area within the b-map
            // limit for this format is S720P_16_9, one within the d-map limit is S1440P_4_3, and
            // anything larger stays NOT_SUPPORT.
            if (cameraMode == 1) {
                if (imageSize <= s0.b_2.a(surfaceSizeDefinition.b.get(imageFormat) as Size?)) {
                    sizeBucket = a2_2.S720P_16_9
                } else if (imageSize <= s0.b_2.a(surfaceSizeDefinition.d.get(imageFormat) as Size?)) {
                    sizeBucket = a2_2.S1440P_4_3
                }
            } else {
                // Feature-combination sources match sizes exactly instead of by area. Only a size
                // equal to some bucket's b, or to the format's maximum size, gets a bucket.
                if (configSource == b2_2.FEATURE_COMBINATION_TABLE) {
                    val maximumSize = maximumSizes.get(imageFormat) as Size?

                    for (bucket in d2_2.f) {
                        if (size == bucket.b) {
                            sizeBucket = bucket
                            break
                        }
                    }

                    // MAXIMUM is only a fallback after no listed bucket matched, and a null
                    // maximumSize never equals size.
                    if (sizeBucket == a2_2.NOT_SUPPORT && size == maximumSize) {
                        sizeBucket = a2_2.MAXIMUM
                    }
                } else if (imageSize <= s0.b_2.a(surfaceSizeDefinition.a)) {
                    sizeBucket = a2_2.VGA
                } else if (imageSize <= s0.b_2.a(surfaceSizeDefinition.c)) {
                    sizeBucket = a2_2.PREVIEW
                } else if (imageSize <= s0.b_2.a(surfaceSizeDefinition.e)) {
                    sizeBucket = a2_2.RECORD
                } else {
                    val maximumSize = maximumSizes.get(imageFormat) as Size?
                    val ultraMaximumSize = surfaceSizeDefinition.i.get(imageFormat) as Size?

                    if ((maximumSize == null || imageSize <= maximumSize.width * maximumSize.height) && cameraMode != 2) {
                        sizeBucket = a2_2.MAXIMUM
                        // This early return gives the same value as the final return, because
                        // sizeBucket is already set.
                        return t(configType, sizeBucket, streamUseCase)
                    }

                    // An area within the ultra maximum gives ULTRA_MAXIMUM. No ultra entry, or a
                    // larger area, leaves NOT_SUPPORT.
                    if (ultraMaximumSize != null && imageSize <= ultraMaximumSize.width * ultraMaximumSize.height) {
                        sizeBucket = a2_2.ULTRA_MAXIMUM
                    }
                }
            }

            // Every path builds its result through t, pairing configType, the chosen bucket and
            // streamUseCase.
            return t(configType, sizeBucket, streamUseCase)
        }

        @JvmStatic
        fun L(field: org.joda.time.DateTimeField, value: Int, lower: Int, upper: Int) {
            // Both bounds are inclusive: with lower 1 and upper 12, the value 12 passes and 13
            // throws. The exception carries field.type rather than the field itself.
            if (value < lower || value > upper) {
                throw IllegalFieldValueException(field.type, value, lower, upper)
            }
        }

        @JvmStatic
        fun M(field: DateTimeFieldType, value: Int, lower: Int, upper: Int) {
            // Applies the same inclusive check as L, for callers that hold only a field type.
            if (value < lower || value > upper) {
                throw IllegalFieldValueException(field, value, lower, upper)
            }
        }

        /**
         * Converts a plain value (null, string, number, boolean, map or list) to a
         * [com.google.android.gms.internal.measurement.n_2].
         */
        @JvmStatic
        fun N(value: Any?): com.google.android.gms.internal.measurement.n_2 {
            return when (value) {
                // null maps to n_2.h, whereas O maps a null entity to a different constant, n_2.g.
                null -> com.google.android.gms.internal.measurement.n_2.h

                is String -> com.google.android.gms.internal.measurement.q_2(value)

                is Double -> com.google.android.gms.internal.measurement.g_2(value)

                is Long -> com.google.android.gms.internal.measurement.g_2(value.toDouble())

                is Int -> com.google.android.gms.internal.measurement.g_2(value.toDouble())

                is Boolean -> com.google.android.gms.internal.measurement.e_2(value)

                is Map<*, *> -> {
                    val result = com.google.android.gms.internal.measurement.k()

                    // Each value is converted before its key is checked. An entry with a null key
                    // is left out of the result, but an unsupported value under that key still
                    // throws.
                    value.keys.forEach { key ->
                        val mappedValue = N(value[key])

                        key?.let {
                            // Non-string keys are stored under toString(). The keys 1 and "1"
                            // therefore both reach result.c under the same name, in the map's
                            // iteration order.
                            val keyString = if (key is String) key else key.toString()

                            result.c(keyString, mappedValue)
                        }
                    }

                    result
                }

                is List<*> -> {
                    // Items are converted through N itself, so nested maps and lists become nested
                    // values.
                    val array = com.google.android.gms.internal.measurement.d_2()

                    value.forEach { item ->
                        val mappedValue = N(item)

                        // Each converted item is placed with array.m at the index that array.j()
                        // returns just before that call.
                        array.m(array.j(), mappedValue)
                    }

                    array
                }

                else -> {
                    // A single unsupported type fails the whole conversion, even when it sits deep
                    // inside a map or list.
                    throw IllegalArgumentException("Invalid value type")
                }
            }
        }

        /**
         * Converts a [v3_2] entity to a [com.google.android.gms.internal.measurement.n_2].
         */
        @JvmStatic
        fun O(entity: v3_2?): com.google.android.gms.internal.measurement.n_2 {
            // A null entity gives n_2.g, which differs from the n_2.h that N returns for null.
            if (entity == null)
                return com.google.android.gms.internal.measurement.n_2.g

            // The case is x() minus one, so x() values 2 to 5 select string, number, boolean and
            // list. Any other x() throws.
            return when (entity.x() - 1) {
                1 -> {
                    // Without a string value, n_2.n is returned instead of a q_2.
                    if (entity.r()) {
                        com.google.android.gms.internal.measurement.q_2(entity.s())
                    } else {
                        com.google.android.gms.internal.measurement.n_2.n
                    }
                }

                2 -> {
                    // A missing number or boolean still yields a g_2 or e_2, built with null.
                    if (entity.v()) {
                        com.google.android.gms.internal.measurement.g_2(entity.w())
                    } else {
                        com.google.android.gms.internal.measurement.g_2(null)
                    }
                }

                3 -> {
                    if (entity.t()) {
                        com.google.android.gms.internal.measurement.e_2(entity.u())
                    } else {
                        com.google.android.gms.internal.measurement.e_2(null)
                    }
                }

                4 -> {
                    val list = ArrayList<com.google.android.gms.internal.measurement.n_2>()
                    // Fragments are converted through O itself, so lists nested inside lists are
                    // handled recursively.
                    for (fragment in entity.p() as List<v3_2>) {
                        list.add(O(fragment))
                    }
                    // The resulting o_2 pairs entity.q() with the converted fragments in their
                    // original order.
                    com.google.android.gms.internal.measurement.o_2(entity.q(), list)
                }

                else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
            }
        }

        @JvmStatic
        fun e(enabled: Boolean, onButtonClick: () -> Any?, composer: x1.o_2, changed: Int) {
            composer.Y(-111772214)
            // dirty holds a 3-bit slot per parameter. When the caller's changed leaves the first
            // slot (mask 6) empty, composer.g(enabled) decides it: 4 on true, 2 on false.
            // Otherwise the caller's bits are kept.
            var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onButtonClick)) 32 else 16)
            }
            // Mask 0x13 reads bit 0 and the low bit of both slots. A result of 18 means both slots
            // hold their low value and bit 0 is clear; together with composer.z(), this takes the
            // composer.Q() path instead of building the content.
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                // The content is a w0_2 built from onButtonClick and enabled, wrapped by f2.l_2.d
                // under its own key. The color comes from composer.j(s0_2.a) read as a q0_2.
                g0_2.b(
                    androidx.compose.foundation.layout.c_2.c(j2.m_2.a, 1.0f),
                    (composer.j(s0_2.a) as q0_2).h(),
                    0L,
                    0,
                    null,
                    f2.l_2.d(663677113, w0_2(onButtonClick, enabled), composer),
                    composer,
                    199686
                )
            }
            // On both paths, scope.d gets an e0_2 holding enabled, onButtonClick and the caller's
            // changed bits, not dirty.
            val scope = composer.r()
            if (scope != null) {
                scope.d = e0_2(enabled, onButtonClick, changed, 2)
            }
        }

        /** Decoration of a text field: label, placeholder, icons and colors around the inner field. */
        @JvmStatic
        fun f(
            value: String,
            innerTextField: f2.f_2,
            visualTransformation: f0_2,
            label: ((Any?, Any?) -> Any?)?,
            placeholder: ((Any?, Any?) -> Any?)?,
            leadingIcon: ((Any?, Any?) -> Any?)?,
            trailingIcon: ((Any?, Any?) -> Any?)?,
            singleLine: Boolean,
            enabled: Boolean,
            isError: Boolean,
            interactionSource: j1.i_2,
            contentPadding: r0,
            shape: l0_2,
            colors: i1_2,
            composer: x1.o_2,
            changed: Int,
            changed1: Int
        ) {
            // The ten parameters fill dirty in 3-bit slots from mask 6 up to 0x30000000, and the
            // last four fill dirty1. A slot is computed only when the caller's changed leaves it
            // zero. composer.f checks values and composer.h checks functions, and both write the
            // higher value of the slot on true.
            composer.Y(-1102660609)
            var dirty = if ((changed and 6) == 0) (if (composer.f(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.h(innerTextField)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.f(visualTransformation)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.h(label)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.h(placeholder)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.h(leadingIcon)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.h(trailingIcon)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.g(singleLine)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.g(enabled)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.g(isError)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.f(interactionSource)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.f(contentPadding)) 32 else 16)
            if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.f(shape)) 256 else 128)
            if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.f(colors)) 2048 else 1024)
            // 0x12492493 reads bit 0 and the low bit of each of the ten slots, and 306783378 means
            // every slot holds its low value with bit 0 clear. dirty1 is tested the same way over
            // four slots with 0x493 and 1170.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composer.z()) {
                composer.Q()
            } else {
                composer.W(1391459420)
                // The transformed text is recomputed when value's slot reads 4, when
                // visualTransformation's slot reads 256, or when composer.K() returns the x1.k.a
                // marker. Otherwise the stored d0_2 is reused.
                val invalid = (dirty and 0xe) == 4 || (dirty and 0x380) == 256
                var cached = composer.K()
                if (invalid || cached === x1.k.a) {
                    // The transformation receives a t3.f_2 built from value with the arguments 6
                    // and null.
                    cached = visualTransformation.a(t3.f_2(6, value, null))
                    composer.h0(cached)
                }
                val transformedText = cached as d0_2
                composer.p(false)
                // Emptiness below is judged on the transformed text. A transformation that adds
                // characters therefore makes empty input count as not empty.
                val transformedValue = transformedText.a.b
                // Focus wins over content: with focus the state is Focused whatever the text
                // holds. Without focus, the length of transformedValue picks between the two
                // unfocused states.
                val inputState = if (l0.m_2.q(interactionSource, composer, dirty1 and 0xe).value as Boolean) {
                    gs.p_2.Focused
                } else if (transformedValue.length == 0) {
                    gs.p_2.UnfocusedEmpty
                } else {
                    gs.p_2.UnfocusedNotEmpty
                }
                val labelColor = gs.k(interactionSource, colors, enabled, isError)
                val typographyLocal = t4_2.b
                val typography = composer.j(typographyLocal) as s4_2
                // typography.g serves as the large label style and typography.l as the small one.
                val largeStyle = typography.g
                val smallStyle = typography.l
                val largeColor = largeStyle.b()
                val unspecified = s_2.k
                // only one of the two label styles carries an explicit color
                val overrideLabelColor =
                    s_2.c(largeColor, unspecified) && !s_2.c(smallStyle.b(), unspecified) ||
                        !s_2.c(largeStyle.b(), unspecified) && s_2.c(smallStyle.b(), unspecified)
                composer.W(1391497134)
                val smallStyleColor = (composer.j(typographyLocal) as s4_2).l.b()
                composer.W(1391498953)
                // The state-dependent label color replaces the small style's color only when
                // overrideLabelColor holds and that style's color reads 16L. Any other color is
                // kept as the style gives it.
                val smallLabelColor = if (overrideLabelColor && smallStyleColor == 16L) {
                    (labelColor.b(inputState, composer, 0) as s_2).a
                } else {
                    smallStyleColor
                }
                composer.p(false)
                composer.p(false)
                composer.W(1391503248)
                val largeStyleColor = (composer.j(typographyLocal) as s4_2).g.b()
                composer.W(1391505129)
                // The same rule applies to the large style, so a style keeps its own color unless
                // it reads 16L while the other style carries a color.
                val largeLabelColor = if (overrideLabelColor && largeStyleColor == 16L) {
                    (labelColor.b(inputState, composer, 0) as s_2).a
                } else {
                    largeStyleColor
                }
                composer.p(false)
                composer.p(false)
                // showLabel only checks that a label lambda was passed, not what it draws.
                val showLabel = label != null
                // The decoration captures every visual argument plus overrideLabelColor, and
                // gs.j_2 receives them in this order.
                val decoration = f2.l_2.d(
                    790678428,
                    gs.j_2(
                        label, placeholder, transformedValue, colors, enabled, isError, interactionSource,
                        leadingIcon, trailingIcon, shape, innerTextField, singleLine, contentPadding, overrideLabelColor
                    ),
                    composer
                )
                // x_2.a.a receives the input state, both resolved label colors, the labelColor
                // source, showLabel and the decoration.
                x_2.a.a(inputState, smallLabelColor, largeLabelColor, labelColor, showLabel, decoration, composer, 1769472)
            }
            // scope.d gets a gs.b_2 holding all arguments together with the caller's changed and
            // changed1 words.
            val scope = composer.r()
            if (scope != null) {
                scope.d = gs.b_2(
                    value, innerTextField, visualTransformation, label, placeholder, leadingIcon, trailingIcon,
                    singleLine, enabled, isError, interactionSource, contentPadding, shape, colors, changed, changed1
                )
            }
        }

        @JvmStatic
        fun g(
            value: String,
            onValueChange: (String) -> Unit,
            modifier: j2.p_2,
            enabled: Boolean,
            textStyle: t3.q0_2,
            label: ((Any?, Any?) -> Any?)?,
            placeholder: ((Any?, Any?) -> Any?)?,
            leadingIcon: ((Any?, Any?) -> Any?)?,
            trailingIcon: ((Any?, Any?) -> Any?)?,
            isError: Boolean,
            visualTransformation: f0_2,
            keyboardOptions: u0_2,
            keyboardActions: t0_2,
            singleLine: Boolean,
            maxLines: Int,
            minLines: Int,
            interactionSource: j1.i_2,
            shape: l0_2,
            colors: i1_2,
            contentPadding: r0,
            composer: x1.o_2,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int
        ) {
            // value, onValueChange, modifier and enabled fill the first four slots of dirty, as in
            // f.
            composer.Y(-327306771)
            var dirty = if ((changed and 6) == 0) (if (composer.f(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.g(enabled)) 2048 else 1024)
            // The slot at 0x6000 is always filled with both bits. The slot at 0x30000 gets 0x10000
            // when the caller left it empty, whatever textStyle holds.
            var dirtyA = dirty or 0x6000
            if ((changed and 0x30000) == 0) dirtyA = 0x16000 or dirty
            if ((changed and 0x180000) == 0) dirtyA = dirtyA or (if (composer.h(label)) 1048576 else 524288)
            // Bits of defaults mark arguments to replace: 0x80 placeholder, 0x100 leading icon,
            // 0x400 isError, 0x1000 visual transformation, 0x2000 keyboard options, 0x4000
            // keyboard actions, 0x8000 singleLine and 0x80000 shape. A defaulted argument's slot
            // gets both bits of its test mask, so the composer is not asked about it.
            val placeholderDefault = defaults and 0x80
            var placeholderContent = placeholder
            if (placeholderDefault != 0) {
                dirtyA = dirtyA or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirtyA = dirtyA or (if (composer.h(placeholder)) 8388608 else 4194304)
            }
            val leadingDefault = defaults and 0x100
            var leadingContent = leadingIcon
            if (leadingDefault != 0) {
                dirtyA = dirtyA or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirtyA = dirtyA or (if (composer.h(leadingIcon)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) dirtyA = dirtyA or (if (composer.h(trailingIcon)) 536870912 else 268435456)
            val isErrorDefault = defaults and 0x400
            var dirty1 = if (isErrorDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composer.g(isError)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.f(null)) 32 else 16)
            val visualTransformationDefault = defaults and 0x1000
            if (visualTransformationDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.f(visualTransformation)) 256 else 128)
            }
            val keyboardOptionsDefault = defaults and 0x2000
            if (keyboardOptionsDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.f(keyboardOptions)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if ((defaults and 0x4000) == 0 && composer.f(keyboardActions)) 16384 else 8192)
            }
            val singleLineDefault = defaults and 0x8000
            if (singleLineDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.g(singleLine)) 131072 else 65536)
            }
            // The slot at 0x180000 gets 0x80000 when it is empty, and 0x6c00000 fills two further
            // slots outright, so the composer is never asked about those two.
            var dirty2 = (if ((changed1 and 0x180000) == 0) dirty1 or 0x80000 else dirty1) or 0x6c00000
            if ((changed1 and 0x30000000) == 0) {
                // shape is compared only when its default bit 0x80000 is clear. A defaulted
                // shape's slot gets the low value 268435456.
                dirty2 = dirty2 or (if ((defaults and 0x80000) == 0 && composer.f(shape)) 536870912 else 268435456)
            }
            var dirty3 = if ((changed2 and 6) == 0) changed2 or (if (composer.f(colors)) 4 else 2) else changed2
            if ((changed2 and 0x30) == 0) dirty3 = dirty3 or (if (composer.f(contentPadding)) 32 else 16)

            var finalTextStyle = textStyle
            var finalVisualTransformation = visualTransformation
            var finalKeyboardOptions = keyboardOptions
            var finalKeyboardActions = keyboardActions
            var finalInteractionSource = interactionSource
            var finalShape = shape
            var error = isError
            var single = singleLine
            var max = maxLines
            var min = minLines
            // Skipping needs the ten slots of dirtyA and of dirty2 and the first two slots of
            // dirty3 at their low values, plus composer.z().
            if ((dirtyA and 0x12492493) == 306783378 && (dirty2 and 0x12492493) == 306783378 &&
                (dirty3 and 0x13) == 18 && composer.z()
            ) {
                composer.Q()
            } else {
                composer.S()
                val dirtyB: Int
                val dirtyC: Int
                // When bit 0 of changed is set and composer.x() is false, the passed arguments are
                // used as given. Only the slots that the defaults would rewrite are cleared from
                // the dirty words.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    dirtyB = dirtyA and 0x70000.inv()
                    if ((defaults and 0x4000) != 0) {
                        dirty2 = dirty2 and 0xe000.inv()
                    }
                    dirtyC = if ((defaults and 0x80000) != 0) dirty2 and 0x8fc7ffff.toInt() else dirty2 and 0x380000.inv()
                } else {
                    // The theme text style from composer.j(r4_2.a) becomes finalTextStyle on both
                    // branches of the keyboard-actions default below.
                    val themeTextStyle = composer.j(r4_2.a) as t3.q0_2
                    dirtyB = dirtyA and 0x70000.inv()
                    if (placeholderDefault != 0) {
                        placeholderContent = null
                    }
                    if (leadingDefault != 0) {
                        leadingContent = null
                    }
                    if (isErrorDefault != 0) {
                        error = false
                    }
                    // A defaulted transformation becomes y3.e0_2.a and defaulted keyboard options
                    // become u0_2.e. Defaulted keyboardActions become t0_2(null, null, 63) just
                    // below.
                    finalVisualTransformation = if (visualTransformationDefault != 0) y3.e0_2.a else visualTransformation
                    finalKeyboardOptions = if (keyboardOptionsDefault != 0) u0_2.e else keyboardOptions
                    if ((defaults and 0x4000) != 0) {
                        finalTextStyle = themeTextStyle
                        finalKeyboardActions = t0_2(null, null, 63)
                        dirty2 = dirty2 and 0xe000.inv()
                    } else {
                        finalTextStyle = themeTextStyle
                        finalKeyboardActions = keyboardActions
                    }
                    if (singleLineDefault != 0) {
                        single = false
                    }
                    // max is derived from single alone: 1 for a single-line field, otherwise
                    // Int.MAX_VALUE. min is set to 1 further down.
                    max = if (single) 1 else Int.MAX_VALUE
                    var dirtyD = dirty2 and 0x380000.inv()
                    composer.W(1398613845)
                    // The interaction source is a j1.i_2 kept in the composer. A new one is
                    // created and stored only when composer.K() returns the x1.k.a marker, so
                    // later passes reuse the same instance.
                    var cached = composer.K()
                    if (cached === x1.k.a) {
                        cached = j1.i_2()
                        composer.h0(cached)
                    }
                    finalInteractionSource = cached as j1.i_2
                    composer.p(false)
                    // A defaulted shape comes from y3_2.b(composer), and its slot bits are cleared
                    // with 0x8fc7ffff.
                    if ((defaults and 0x80000) != 0) {
                        finalShape = y3_2.b(composer)
                        dirtyD = dirty2 and 0x8fc7ffff.toInt()
                    } else {
                        finalShape = shape
                    }
                    dirtyC = dirtyD
                    min = 1
                }
                composer.q()
                composer.W(1398628968)
                var textColor = finalTextStyle.b()
                // A style color reading 16L is replaced by colors.d(enabled, composer), so the
                // text follows the enabled flag through colors. Any other color in the style is
                // kept.
                if (textColor == 16L) {
                    textColor = (colors.d(enabled, composer).value as s_2).a
                }
                composer.p(false)
                // Only textColor is set in the t3.q0_2 handed to finalTextStyle.d. The remaining
                // arguments are zeros, nulls and the mask 16777214.
                val mergedTextStyle = finalTextStyle.d(t3.q0_2(textColor, 0L, null, null, 0L, 0, 0L, 16777214))
                val fieldModifier = y3_2.c(modifier, enabled, error, finalInteractionSource, colors)
                // The semantics modifier gets gs.o_2(null, error), whereas h passes its
                // errorMessage here instead.
                val semanticsModifier = j2.a_2.a(fieldModifier, gs.o_2(null, error))
                // The cursor brush color follows the error flag through colors.a.
                val cursorBrush = n0_2((colors.a(error, composer).value as s_2).a)
                val decorationBox = f2.l_2.d(
                    -400985814,
                    gs.l_2(
                        value, enabled, label, placeholderContent, leadingContent, trailingIcon, error,
                        finalVisualTransformation, single, finalInteractionSource, finalShape, colors, contentPadding
                    ),
                    composer
                )
                // The two Int arguments repack the dirty slots into the slot positions of q1.k.a's
                // parameters. shifted moves dirtyC's slots up by three slot widths, which is 9
                // bits.
                val shifted = dirtyC shl 9
                q1.k.a(
                    value, onValueChange, semanticsModifier, enabled, mergedTextStyle, finalKeyboardOptions,
                    finalKeyboardActions, single, max, min, finalVisualTransformation, null, finalInteractionSource,
                    cursorBrush, decorationBox, composer,
                    (dirtyB and 0xfc7e) or (0x380000 and shifted) or (0x1c00000 and shifted) or (shifted and 0xe000000),
                    ((dirtyC shr 21) and 0xe) or 0x30000 or ((dirtyC shr 3) and 0x70) or ((dirtyC shr 15) and 0x1c00)
                )
            }
            // scope.d receives the resolved values, such as finalTextStyle and placeholderContent,
            // not the raw arguments, together with the original changed words and defaults.
            val scope = composer.r()
            if (scope != null) {
                scope.d = gs.c_2(
                    value, onValueChange, modifier, enabled, finalTextStyle, label, placeholderContent, leadingContent,
                    trailingIcon, error, finalVisualTransformation, finalKeyboardOptions, finalKeyboardActions, single,
                    max, min, finalInteractionSource, finalShape, colors, contentPadding, changed, changed1, changed2,
                    defaults
                )
            }
        }

        @JvmStatic
        fun h(
            value: y3.x_2,
            onValueChange: (y3.x_2) -> Unit,
            modifier: j2.p_2,
            enabled: Boolean,
            textStyle: t3.q0_2,
            label: ((Any?, Any?) -> Any?)?,
            placeholder: ((Any?, Any?) -> Any?)?,
            trailingIcon: ((Any?, Any?) -> Any?)?,
            isError: Boolean,
            errorMessage: String?,
            visualTransformation: f0_2,
            keyboardOptions: u0_2,
            keyboardActions: t0_2,
            singleLine: Boolean,
            maxLines: Int,
            minLines: Int,
            interactionSource: j1.i_2,
            shape: l0_2,
            colors: i1_2,
            contentPadding: r0,
            composer: x1.o_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.Y(-876476742)
            // Unlike in g, value's slot is always decided by composer.f, even when the caller's
            // changed already fills it, and the bits are ored in.
            var dirty = (if (composer.f(value)) 4 else 2) or changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.g(enabled)) 2048 else 1024)
            // The slots at 0x6000 and 0x30000 get fixed bits. The trailing icon is always
            // compared, and 0x6000000 fills the slot before it.
            val dirtyBase = 0x16000 or dirty
            val placeholderDefault = defaults and 0x80
            var placeholderContent = placeholder
            val dirtyA = if (placeholderDefault != 0) {
                dirty or 0xc16000
            } else {
                dirtyBase or (if (composer.h(placeholder)) 8388608 else 4194304)
            }
            val dirtyB = dirtyA or 0x6000000 or (if (composer.h(trailingIcon)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.g(isError)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.f(errorMessage)) 32 else 16)
            val visualTransformationDefault = defaults and 0x1000
            if (visualTransformationDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.f(visualTransformation)) 256 else 128)
            }
            val keyboardOptionsDefault = defaults and 0x2000
            if (keyboardOptionsDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.f(keyboardOptions)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if ((defaults and 0x4000) == 0 && composer.f(keyboardActions)) 16384 else 8192)
            }
            val singleLineDefault = defaults and 0x8000
            if (singleLineDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.g(singleLine)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or 0x80000
            }
            var dirty2 = dirty1 or 0x6c00000
            if ((changed1 and 0x30000000) == 0) {
                dirty2 = dirty1 or 0x16c00000
            }
            // h takes no third changed word, so colors and contentPadding are always compared.
            val dirty3 = (if (composer.f(colors)) 4 else 2) or (if (composer.f(contentPadding)) 32 else 16)

            var finalTextStyle = textStyle
            var finalVisualTransformation = visualTransformation
            var finalKeyboardOptions = keyboardOptions
            var finalKeyboardActions = keyboardActions
            var finalInteractionSource = interactionSource
            var finalShape = shape
            var single = singleLine
            var max = maxLines
            var min = minLines
            if ((dirtyB and 0x12492493) == 306783378 && (dirty2 and 0x12492493) == 306783378 &&
                (dirty3 and 0x13) == 18 && composer.z()
            ) {
                composer.Q()
            } else {
                composer.S()
                val dirtyC: Int
                val dirtyD: Int
                // As in g, when the passed arguments are kept, only the slot bits the defaults
                // would rewrite are cleared, with 0xe000.inv() and 0x8fc7ffff.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    dirtyC = dirtyB and 0x70000.inv()
                    dirtyD = (if ((defaults and 0x4000) != 0) dirty2 and 0xe000.inv() else dirty2) and 0x8fc7ffff.toInt()
                } else {
                    // On this path textStyle is replaced by the theme style from
                    // composer.j(r4_2.a), whichever default bits are set.
                    finalTextStyle = composer.j(r4_2.a) as t3.q0_2
                    dirtyC = dirtyB and 0x70000.inv()
                    if (placeholderDefault != 0) {
                        placeholderContent = null
                    }
                    finalVisualTransformation = if (visualTransformationDefault != 0) y3.e0_2.a else visualTransformation
                    finalKeyboardOptions = if (keyboardOptionsDefault != 0) u0_2.e else keyboardOptions
                    if ((defaults and 0x4000) != 0) {
                        finalKeyboardActions = t0_2(null, null, 63)
                        dirty2 = dirty2 and 0xe000.inv()
                    } else {
                        finalKeyboardActions = keyboardActions
                    }
                    if (singleLineDefault != 0) {
                        single = false
                    }
                    max = if (single) 1 else Int.MAX_VALUE
                    composer.W(1398838933)
                    var cached = composer.K()
                    if (cached === x1.k.a) {
                        cached = j1.i_2()
                        composer.h0(cached)
                    }
                    finalInteractionSource = cached as j1.i_2
                    composer.p(false)
                    finalShape = y3_2.b(composer)
                    dirtyD = dirty2 and 0x8fc7ffff.toInt()
                    min = 1
                }
                composer.q()
                composer.W(1398854056)
                var textColor = finalTextStyle.b()
                if (textColor == 16L) {
                    textColor = (colors.d(enabled, composer).value as s_2).a
                }
                composer.p(false)
                val mergedTextStyle = finalTextStyle.d(t3.q0_2(textColor, 0L, null, null, 0L, 0, 0L, 16777214))
                val fieldModifier = y3_2.c(modifier, enabled, isError, finalInteractionSource, colors)
                // errorMessage goes to the semantics modifier alongside isError.
                val semanticsModifier = j2.a_2.a(fieldModifier, gs.o_2(errorMessage, isError))
                val cursorBrush = n0_2((colors.a(isError, composer).value as s_2).a)
                val decorationBox = f2.l_2.d(
                    1602042103,
                    gs.m_2(
                        value, enabled, label, placeholderContent, trailingIcon, isError, finalVisualTransformation,
                        single, finalInteractionSource, finalShape, colors, contentPadding
                    ),
                    composer
                )
                val shifted = dirtyD shl 9
                // q1.k.b receives the y3.x_2 value and its handler, plus a final 4096 argument
                // that q1.k.a does not take.
                q1.k.b(
                    value, onValueChange, semanticsModifier, enabled, mergedTextStyle, finalKeyboardOptions,
                    finalKeyboardActions, single, max, min, finalVisualTransformation, null, finalInteractionSource,
                    cursorBrush, decorationBox, composer,
                    (dirtyC and 0xfc7e) or (0x380000 and shifted) or (0x1c00000 and shifted) or (shifted and 0xe000000),
                    ((dirtyD shr 21) and 0xe) or 0x30000 or ((dirtyD shr 3) and 0x70) or ((dirtyD shr 15) and 0x1c00),
                    4096
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = gs.e_2(
                    value, onValueChange, modifier, enabled, finalTextStyle, label, placeholderContent, trailingIcon,
                    isError, errorMessage, finalVisualTransformation, finalKeyboardOptions, finalKeyboardActions,
                    single, max, min, finalInteractionSource, finalShape, colors, contentPadding, changed, changed1,
                    defaults
                )
            }
        }

        @JvmStatic
        fun i(contentColor: Long, textStyle: t3.q0_2?, content: (Any?, Any?) -> Any?, composer: x1.o_2, changed: Int, defaults: Int) {
            composer.Y(-1020207716)
            // The color slot is always compared, using composer.e.
            val dirtyBase = (if (composer.e(contentColor)) 4 else 2) or changed
            val textStyleDefault = defaults and 2
            // Bit 2 of defaults marks textStyle as defaulted. Bit 4 fills the third slot outright;
            // otherwise that slot is decided by composer.f(null).
            var dirty = if (textStyleDefault != 0) {
                dirtyBase or 0x30
            } else {
                dirtyBase or (if (composer.f(textStyle)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(null)) 256 else 128)
            }
            val dirty1 = dirty or (if (composer.h(content)) 2048 else 1024)
            var style = textStyle
            if ((dirty1 and 0x493) == 1170 && composer.z()) {
                composer.Q()
            } else {
                // A defaulted textStyle becomes null, so the content is invoked directly without
                // any style.
                if (textStyleDefault != 0) {
                    style = null
                }
                // gs.n_2 wraps content together with contentColor, and both branches below run
                // this wrapped content.
                val coloredContent = f2.l_2.d(832511270, gs.n_2(contentColor, null, content), composer)
                // With a style, the wrapped content runs through r4_2.a together with that style;
                // without one, it is invoked directly with 6. Each branch uses its own key for
                // composer.W.
                if (style != null) {
                    composer.W(287243227)
                    r4_2.a(style, coloredContent, composer, ((dirty1 shr 3) and 0xe) or 0x30)
                } else {
                    composer.W(287244863)
                    coloredContent.invoke(composer, 6)
                }
                composer.p(false)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = gs.d_2(contentColor, style, content, changed, defaults, 0)
            }
        }

        /** Packs two floats into one long, the first in the high 32 bits. */
        @JvmStatic
        fun j(x: Float, y: Float): Long {
            // Raw bits keep NaN payloads unchanged. For example, x = 1.0f (0x3F800000) and y =
            // 2.0f (0x40000000) pack into 0x3F80000040000000.
            val high = java.lang.Float.floatToRawIntBits(x).toLong()
            // The 0xffffffffL mask stops a negative y from sign-extending over the high half. y =
            // -1.0f has the bits 0xBF800000, which toLong alone would turn into
            // 0xFFFFFFFFBF800000.
            return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun k(
            value: String,
            innerTextField: (Any?, Any?) -> Any?,
            enabled: Boolean,
            label: ((Any?, Any?) -> Any?)?,
            placeholder: ((Any?, Any?) -> Any?)?,
            leadingIcon: ((Any?, Any?) -> Any?)?,
            trailingIcon: ((Any?, Any?) -> Any?)?,
            isError: Boolean,
            visualTransformation: f0_2,
            singleLine: Boolean,
            interactionSource: j1.i_2,
            shape: l0_2,
            colors: i1_2,
            contentPadding: k1.q0_2,
            composer: x1.o_2,
            changed: Int
        ) {
            composer.Y(1433396717)
            // The ten parameters fill dirty as in f. dirty1's four slots, for interactionSource,
            // shape, colors and contentPadding, are always compared.
            var dirty = if ((changed and 6) == 0) (if (composer.f(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.h(innerTextField)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.h(label)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.h(placeholder)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.h(leadingIcon)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.h(trailingIcon)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.g(isError)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.f(visualTransformation)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.g(singleLine)) 536870912 else 268435456)
            val dirty1 = (if (composer.f(interactionSource)) 4 else 2) or (if (composer.f(shape)) 32 else 16) or
                (if (composer.f(colors)) 256 else 128) or (if (composer.f(contentPadding)) 2048 else 1024)
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composer.z()) {
                composer.Q()
            } else {
                composer.S()
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                }
                composer.q()
                val layoutDirection = composer.j(j1_2.n) as f4.m_2
                // Start and end padding are resolved for the current layout direction, so in a
                // right-to-left layout start is the right side.
                val startPadding = androidx.compose.foundation.layout.a_2.d(contentPadding, layoutDirection)
                val endPadding = androidx.compose.foundation.layout.a_2.c(contentPadding, layoutDirection)
                // icons take over part of the horizontal padding, never below zero
                val startInset: Float
                // With a leading icon, the outer start padding is the resolved padding minus
                // gs.a_2.c, clamped at zero: 16 and 12 give 4, while 8 and 12 give 0. Without an
                // icon the outer inset is 0, because the full padding goes to the inner field
                // instead.
                if (leadingIcon != null) {
                    val reduced = startPadding - gs.a_2.c
                    startInset = if (reduced < 0f) 0f else reduced
                } else {
                    startInset = 0f
                }
                val endInset: Float
                if (trailingIcon != null) {
                    val reduced = endPadding - gs.a_2.c
                    endInset = if (reduced < 0f) 0f else reduced
                } else {
                    endInset = 0f
                }
                // The reduced insets are applied only horizontally, with zero top and bottom.
                val paddingModifier = androidx.compose.foundation.layout.a_2.l(j2.m_2.a, startInset, 0.0f, endInset, 0.0f, 10)
                val measurePolicy = k1.n_2.e(j2.c_2.a, false)
                val compositeKeyHash = w_2.q(composer)
                val localMap = composer.l()
                val materializedModifier = j2.a_2.c(paddingModifier, composer)
                val constructor = i3.j_2.b
                composer.a0()
                // The node is created with constructor when composer.S is true; otherwise
                // composer.k0() is called. Its measure policy, locals, key hash and modifier are
                // then written through w_2.A and the i3.j_2 setters.
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                w_2.A(measurePolicy, i3.j_2.f, composer)
                w_2.A(localMap, i3.j_2.e, composer)
                val setCompositeKeyHash = i3.j_2.g
                // The composite key hash is written when composer.S is true or when composer.K()
                // returns a different value.
                if (composer.S || composer.K() != compositeKeyHash) {
                    e1.c_2.G(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                w_2.A(materializedModifier, i3.j_2.d, composer)
                val top = contentPadding.c()
                val bottom = contentPadding.a()
                // The inner padding uses gs.a_2.b on a side that has an icon and the full resolved
                // padding on a side without one. Top and bottom come from contentPadding
                // unchanged.
                val start = if (leadingIcon != null) gs.a_2.b else startPadding
                val end = if (trailingIcon != null) gs.a_2.b else endPadding
                val innerPadding = r0(start, top, end, bottom)
                val field = f2.l_2.d(-1139891101, es.s0_2(innerTextField, 2), composer)
                val shifted = dirty1 shl 3
                // The bit expression moves each slot of dirty to the position f expects, because f
                // orders its parameters differently. enabled moves from slot 2 up 18 bits to slot
                // 8, and visualTransformation moves from slot 8 down 18 bits to slot 2.
                // innerTextField's slot is fixed at 0x30 because field is a new wrapper.
                // contentPadding's slot in the second word stays zero because innerPadding is
                // rebuilt here.
                f(
                    value, field, visualTransformation, label, placeholder, leadingIcon, trailingIcon, singleLine,
                    enabled, isError, interactionSource, innerPadding, shape, colors, composer,
                    (dirty and 0xe) or 0x30 or ((dirty shr 18) and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty) or
                        (0x70000 and dirty) or (0x380000 and dirty) or ((dirty shr 6) and 0x1c00000) or
                        (0xe000000 and (dirty shl 18)) or (0x70000000 and (dirty shl 6)),
                    (dirty1 and 0xe) or (shifted and 0x380) or (shifted and 0x1c00)
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = gs.f_2(
                    value, innerTextField, enabled, label, placeholder, leadingIcon, trailingIcon, isError,
                    visualTransformation, singleLine, interactionSource, shape, colors, contentPadding, changed
                )
            }
        }

        @JvmStatic
        fun <T> l(elementSerializer: kotlinx.serialization.KSerializer<T>): kotlinx.serialization.KSerializer<List<T>> {
            // Each list element is written and read by elementSerializer, in list order.
            return kotlinx.serialization.builtins.ListSerializer(elementSerializer)
        }

        @JvmStatic
        fun m(heightFraction: Float, content: f2.f_2, composer: x1.o_2, changed: Int) {
            composer.Y(-1679846033)
            // The float slot is decided by composer.c.
            val dirty = if ((changed and 6) == 0) (if (composer.c(heightFraction)) 4 else 2) or changed else changed
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                composer.W(274024662)
                // A fraction of exactly 0.0f lays out content in a plain box without height
                // scaling and returns early. Any other value, negative ones included, goes through
                // the screen-height path below.
                if (heightFraction == 0.0f) {
                    val measurePolicy = k1.n_2.e(j2.c_2.a, false)
                    val compositeKeyHash = w_2.q(composer)
                    val localMap = composer.l()
                    val materializedModifier = j2.a_2.c(j2.m_2.a, composer)
                    val constructor = i3.j_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    w_2.A(measurePolicy, i3.j_2.f, composer)
                    w_2.A(localMap, i3.j_2.e, composer)
                    val setCompositeKeyHash = i3.j_2.g
                    if (composer.S || composer.K() != compositeKeyHash) {
                        e1.c_2.G(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    w_2.A(materializedModifier, i3.j_2.d, composer)
                    // content receives the box scope androidx.compose.foundation.layout.b_2.a and
                    // 54.
                    content.b(androidx.compose.foundation.layout.b_2.a, composer, 54)
                    composer.p(true)
                    // This composer.p(false) matches composer.W(274024662), as on the other path,
                    // before the early return.
                    composer.p(false)
                    val scope = composer.r()
                    if (scope != null) {
                        // The early exit builds ho.q0_2 with 0 as its last argument, while the
                        // other exit uses 1.
                        scope.d = ho.q0_2(heightFraction, content, changed, 0)
                        return
                    }
                    return
                }
                composer.p(false)
                // screenHeightDp is read from the Configuration held by
                // AndroidCompositionLocals_androidKt.a, and ho.r0 receives it together with
                // heightFraction and content.
                val screenHeightDp = (composer.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp
                k1.c_2.a(
                    null,
                    null,
                    f2.l_2.d(1689133125, ho.r0(screenHeightDp, heightFraction, content), composer),
                    composer,
                    3072,
                    7
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ho.q0_2(heightFraction, content, changed, 1)
            }
        }

        @JvmStatic
        fun n(viewModel: po.EmailVerificationViewModel, composer: x1.o_2, changed: Int) {
            composer.Y(-662325773)
            // Only the viewModel's slot is checked. The composer.Q() path is taken when that slot
            // holds 2 and composer.z() is true.
            if ((((if (composer.h(viewModel)) 4 else 2) or changed) and 3) == 2 && composer.z()) {
                composer.Q()
            } else {
                // state is the current value that e_2.j yields for viewModel.state.
                val state = e_2.j(viewModel.state, composer, 0).value as po.EmailVerificationState
                val events = viewModel.events
                val empty = x1.k.a

                composer.W(1187132626)
                // Each handler follows one pattern. A po.h_2 bound to one viewModel method is
                // created and stored when composer.h(viewModel) is true or nothing is stored yet;
                // otherwise the stored one is reused. The last po.h_2 argument, 4 to 9, differs
                // per method.
                val backChanged = composer.h(viewModel)
                var backCached = composer.K()
                if (backChanged || backCached === empty) {
                    val reference = po.h_2(0, viewModel, po.EmailVerificationViewModel::class.java, "onBack", "onBack()V", 0, 4)
                    composer.h0(reference)
                    backCached = reference
                }
                val onBack = backCached as zt.e_2
                composer.p(false)

                composer.W(1187134182)
                val changeEmailChanged = composer.h(viewModel)
                var changeEmailCached = composer.K()
                if (changeEmailChanged || changeEmailCached === empty) {
                    val reference = po.h_2(
                        0, viewModel, po.EmailVerificationViewModel::class.java, "onChangeEmailButtonClicked",
                        "onChangeEmailButtonClicked()V", 0, 5
                    )
                    composer.h0(reference)
                    changeEmailCached = reference
                }
                val onChangeEmailButtonClicked = changeEmailCached as zt.e_2
                composer.p(false)

                composer.W(1187136310)
                val resendChanged = composer.h(viewModel)
                var resendCached = composer.K()
                if (resendChanged || resendCached === empty) {
                    val reference = po.h_2(0, viewModel, po.EmailVerificationViewModel::class.java, "resendCode", "resendCode()V", 0, 6)
                    composer.h0(reference)
                    resendCached = reference
                }
                val resendCode = resendCached as zt.e_2
                composer.p(false)

                composer.W(1187137916)
                val focusChanged = composer.h(viewModel)
                var focusCached = composer.K()
                if (focusChanged || focusCached === empty) {
                    val reference = po.h_2(0, viewModel, po.EmailVerificationViewModel::class.java, "onFocusRequested", "onFocusRequested()V", 0, 7)
                    composer.h0(reference)
                    focusCached = reference
                }
                val onFocusRequested = focusCached as zt.e_2
                composer.p(false)

                composer.W(1187140071)
                val notificationChanged = composer.h(viewModel)
                var notificationCached = composer.K()
                if (notificationChanged || notificationCached === empty) {
                    val reference = po.h_2(
                        0, viewModel, po.EmailVerificationViewModel::class.java, "didShowCodeSentNotification",
                        "didShowCodeSentNotification()V", 0, 8
                    )
                    composer.h0(reference)
                    notificationCached = reference
                }
                val didShowCodeSentNotification = notificationCached as zt.e_2
                composer.p(false)

                composer.W(1187142138)
                val consentChanged = composer.h(viewModel)
                var consentCached = composer.K()
                if (consentChanged || consentCached === empty) {
                    val reference = po.h_2(0, viewModel, po.EmailVerificationViewModel::class.java, "onConsentShown", "onConsentShown()V", 0, 9)
                    composer.h0(reference)
                    consentCached = reference
                }
                val onConsentShown = consentCached as zt.e_2
                composer.p(false)

                // The six handlers are cast to plain () -> Any? functions before reaching a_2.t.
                // They are passed in the order back, focus, notification, change email, resend,
                // consent, which differs from the order they are built in.
                android.support.v4.media.session.a_2.t(
                    state,
                    events,
                    onBack as () -> Any?,
                    onFocusRequested as () -> Any?,
                    didShowCodeSentNotification as () -> Any?,
                    onChangeEmailButtonClicked as () -> Any?,
                    resendCode as () -> Any?,
                    onConsentShown as () -> Any?,
                    composer,
                    64
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // scope.d gets a bu.w_2 holding viewModel, the caller's changed bits and 19.
                scope.d = bu.w_2(viewModel, changed, 19)
            }
        }

        /** Waits for pointer events until every change of an event satisfies [c3.t_2.a]. */
        @JvmStatic
        suspend fun o(pointerScope: c3.n0_2): c3.m_2 {
            // Events are read one at a time through pointerScope.b(c3.n_2.Main).
            var event = pointerScope.b(c3.n_2.Main)
            while (true) {
                val changes = event.a as List<*>
                var index = 0
                // The loop stops at the first change that fails c3.t_2.a, so index reaching size
                // means every change passed. An event with no changes passes at once.
                while (index < changes.size) {
                    if (!c3.t_2.a(changes[index] as v_2)) {
                        break
                    }
                    index++
                }
                if (index >= changes.size) {
                    return event
                }
                // Otherwise the next event is awaited. The function ends only by returning an
                // event or when the suspending call is cancelled.
                event = pointerScope.b(c3.n_2.Main)
            }
        }

        /** Suspends until the lifecycle of [activity] is at least resumed. */
        @JvmStatic
        suspend fun p(activity: androidx.activity.ComponentActivity) {
            val resumed = kotlinx.coroutines.CompletableDeferred<Unit>()
            // withResumed checks the state inline when no dispatch is needed on
            // Dispatchers.Main.immediate: DESTROYED throws LifecycleDestroyedException, and RESUMED
            // or later completes resumed without observing the lifecycle. Otherwise it waits for
            // RESUMED and then completes resumed.
            activity.lifecycle.withResumed { resumed.complete(Unit) }
            // withResumed has already run its block by the time it returns, so this await finds
            // resumed already completed.
            resumed.await()
        }

        /** Starts a mouse selection, counting repeated clicks to pick the selection adjustment. */
        @JvmStatic
        suspend fun q(
            pointerScope: c3.n0_2,
            observer: q3.j_2,
            clickCounter: com.google.android.gms.common.api.internal.d0_2,
            down: c3.m_2
        ) {
            // clickCounter carries state across calls. Its c is read as the n2_2 configuration, d
            // holds the change of the previous down, and b is the click count this function
            // updates.
            val viewConfiguration = clickCounter.c as n2_2
            val previous = clickCounter.d as v_2?
            val change = (down.a as List<*>)[0] as v_2
            // A down counts as a repeat when a previous down exists, the difference of their b
            // values is below viewConfiguration.a(), and p2.b_2.c of the offset between their c
            // values is below slop. Any other down restarts the count at 1.
            if (previous != null && change.b - previous.b < viewConfiguration.a()) {
                // pointer type 2 uses a scaled slop
                val slop = if (previous.i == 2) viewConfiguration.f() * i1.z_2.a else viewConfiguration.f()
                if (p2.b_2.c(p2.b_2.g(previous.c, change.c)) < slop) {
                    // Three quick downs close together give the counts 1, 2 and 3.
                    clickCounter.b++
                } else {
                    clickCounter.b = 1
                }
            } else {
                clickCounter.b = 1
            }
            // The change is remembered before any early return below, so a down that starts no
            // selection still counts toward the next click.
            clickCounter.d = change
            val firstChange = (down.a as List<*>)[0] as v_2
            val clicks = clickCounter.b
            // One click selects u1.o_2.d, two select u1.o_2.e, and three or more select u1.o_2.f.
            val adjustment = if (clicks != 1) (if (clicks != 2) u1.o_2.f else u1.o_2.e) else u1.o_2.d
            val position = firstChange.c
            val manager = observer.b as u1.f0_2
            // Selection starts only when manager.h() is true, the text from manager.j() is not
            // empty, and layoutState.d() is non-null. Otherwise the function returns before any
            // drag handling.
            val layoutState = if (manager.h() && manager.j().a.b.length != 0) manager.d else null
            if (layoutState != null && layoutState.d() != null) {
                manager.i?.b()
                manager.l = position
                // manager.l receives the down position and manager.q is set to -1 before
                // observer.r starts the selection with the chosen adjustment.
                manager.q = -1
                manager.f(true)
                observer.r(manager.j(), manager.l, true, adjustment)
            } else {
                return
            }
            val pointerId = firstChange.a
            val onDrag = z2_2(21, observer, adjustment)
            // i1.z_2.c follows the pointer with onDrag, a z2_2 holding observer and adjustment,
            // and its Boolean result selects the loop below.
            val completed = i1.z_2.c(pointerScope, pointerId, onDrag)
            if (completed) {
                // After a true result, pressed.a() runs on every change in pointerScope.f.A0 for
                // which c3.t_2.b holds.
                val changes = pointerScope.f.A0.a as List<*>
                for (index in 0 until changes.size) {
                    val pressed = changes[index] as v_2
                    if (c3.t_2.b(pressed)) {
                        pressed.a()
                    }
                }
            }
        }

        /** Starts a touch selection after a long press and follows the drag that comes after it. */
        @JvmStatic
        suspend fun r(pointerScope: c3.n0_2, observer: d1_2, down: c3.m_2) {
            try {
                // dt.n_2.m0 picks the first change of down.
                val firstDown = dt.n_2.m0(down.a as List<*>) as v_2
                // A null from i1.z_2.b ends the function without calling observer.onCancel.
                val longPress = i1.z_2.b(pointerScope, firstDown.a) as v_2? ?: return
                val position = longPress.c
                val viewConfiguration = pointerScope.d()
                val slop = if (firstDown.i == 2) viewConfiguration.f() * i1.z_2.a else viewConfiguration.f()
                // If the long press drifted from the first down by slop or more, the function
                // returns without notifying observer. As in q, slop is scaled by i1.z_2.a for
                // pointer type 2.
                if (!(p2.b_2.c(p2.b_2.g(firstDown.c, position)) < slop)) {
                    return
                }
                // observer.b receives the long-press position before the drag is followed.
                observer.b(position)
                val completed = i1.z_2.c(pointerScope, longPress.a, y0_2(observer, 1))
                if (completed) {
                    val changes = pointerScope.f.A0.a as List<*>
                    for (index in 0 until changes.size) {
                        val pressed = changes[index] as v_2
                        if (c3.t_2.b(pressed)) {
                            pressed.a()
                        }
                    }
                    // A true drag result calls observer.a(), while a false one calls
                    // observer.onCancel().
                    observer.a()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                // Cancellation also notifies observer, and the exception is rethrown so the
                // calling coroutine still ends cancelled.
                observer.onCancel()
                throw e
            }
        }

        @JvmStatic
        fun s(vararg pairs: Pair<*, *>): Bundle {
            // The Bundle is sized for the number of pairs up front.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                // Keys must be Strings, so any other key, null included, fails this cast.
                val key = pair.first as String
                val value = pair.second
                // Branch order matters. Bundle is checked before Parcelable, String values match
                // CharSequence before Parcelable, and object arrays are checked before
                // Serializable, because Java arrays are Serializable too.
                when (value) {
                    // A null value is stored with putString(key, null), so the key is present with
                    // a null value.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Object arrays are dispatched on their runtime component type, not on
                        // their contents. arrayOf<Any>("a") has component type Object, which is
                        // not Serializable, so it throws below.
                        val componentType = value.javaClass.componentType!!
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                            }
                            // Arrays of other Serializable component types, such as Integer from
                            // arrayOf(1, 2), are stored whole with putSerializable.
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)
                    else -> {
                        // canonicalName is null for anonymous or local classes, and the message
                        // then shows null.
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        fun t(configType: c2_2, size: a2_2, streamUseCase: y1_2): d2_2 {
            // Only constructs a d2_2, and K routes every result through here.
            return d2_2(configType, size, streamUseCase)
        }

        @JvmStatic
        fun u(file: File?): Boolean {
            // A null or already missing path counts as deleted.
            if (file == null || !file.exists()) {
                return true
            }
            if (file.isFile) {
                return file.delete()
            }
            // When listFiles() returns null, the method returns true and leaves the directory in
            // place.
            val files = file.listFiles() ?: return true
            // Children are deleted depth first. The first failure returns false at once, leaving
            // the later entries and the directory itself.
            for (f in files) {
                if (!u(f)) {
                    return false
                }
            }
            // The directory is removed last, after its children.
            return file.delete()
        }

        @JvmStatic
        fun v(obj1: Any?, obj2: Any?): Boolean {
            // Identity comes first: two nulls, or the same instance twice, are equal without
            // calling equals.
            if (obj1 === obj2) {
                return true
            }
            if (obj1 != null && obj2 != null) {
                // The first object's equals decides, so an asymmetric equals can give different
                // answers when the arguments are swapped.
                return obj1.equals(obj2)
            }
            // Exactly one null gives false.
            return false
        }

        /** Resource name of [id], or the number itself when it is no resource id or unknown. */
        @JvmStatic
        fun w(context: Context, id: Int): String {
            // Ids up to 16777215, including zero and negatives, are returned as decimal text
            // without a lookup; for example, 42 gives "42".
            if (id <= 16777215) {
                return id.toString()
            }
            val resourceName = try {
                // getResourceName gives the package:type/entry form. An id these resources do not
                // know falls back to its decimal text.
                context.resources.getResourceName(id)
            } catch (e: Resources.NotFoundException) {
                id.toString()
            }
            return resourceName
        }

        @JvmStatic
        fun x(source: s6.w_2): Sequence<s6.w_2> {
            // The sequence starts with source and gets each next item by applying s6.b_2.Y to the
            // previous one, ending at the first null. It is lazy, so nothing past source is
            // computed until the sequence is iterated.
            return generateSequence(source, s6.b_2.Y)
        }

        @JvmStatic
        fun y(seatState: com.teldarex.trinum.trinumdal.models.SeatStatus): Int {
            // The mapping follows SeatStatus's declaration order, so reordering its entries changes
            // the result. Ordinal 2 maps to a transparent color rather than a drawable.
            return when (seatState.ordinal) {
                0 -> R.drawable.ic_seat_available

                1 -> R.drawable.ic_seat_unavailable

                2 -> R.color.transparent

                3 -> R.drawable.ic_seat_your

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /** The same images for a seat type's state on the seat map's reference. */
        @JvmStatic
        fun y(seatState: app.cinema.model.StatusType): Int {
            // The when covers every StatusType entry without an else, so adding an entry stops
            // this from compiling until that entry is mapped.
            return when (seatState) {
                app.cinema.model.StatusType.AVAILABLE -> R.drawable.ic_seat_available
                app.cinema.model.StatusType.UNAVAILABLE -> R.drawable.ic_seat_unavailable
                // CORRIDOR gives a color resource rather than a drawable, so callers receive an id
                // of a different resource type for it.
                app.cinema.model.StatusType.CORRIDOR -> R.color.transparent
                app.cinema.model.StatusType.SELECTED -> R.drawable.ic_seat_your
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> z(serializer: kotlinx.serialization.KSerializer<T>): kotlinx.serialization.KSerializer<T?> {
            // serializer is returned as is when its descriptor is already nullable; otherwise it is
            // wrapped in the nullable serializer.
            return if (serializer.descriptor.isNullable) serializer as kotlinx.serialization.KSerializer<T?> else serializer.nullable
        }
    }
}
