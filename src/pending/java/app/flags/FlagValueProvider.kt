/*
 * Each provider answers resolveValue by switching on its index. A branch evaluates
 * MovieCardFocusListener.flags, reads or casts a holder object, then calls b() on one static flag
 * and casts the result to Boolean, Long, Int or String?. The companion keeps one shared instance
 * for each index from 0 to 21, so callers pick a flag by field instead of building providers. Two
 * stateless companion helpers sit beside them: one merges device data into a payment map, and the
 * other turns any Throwable into an AppException.
 */
package app.flags

import app.error.ApiError
import app.error.AppException
import app.error.InvalidRequestError
import app.error.UnclassifiedError
import app.image.ImageTarget
import app.network.NetworkErrorMapper
import app.payment.config.FraudSession
import com.google.android.gms.internal.measurement.b9_2
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.d9_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.k8
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.u8_2
import ui.ContextHolder
import java.io.File
import java.io.IOException
import org.json.JSONException

/**
 * Reads the measurement flag selected by [index]; the file cache side stores nothing.
 */
class FlagValueProvider(@JvmField val index: Int) : FlagProvider, ValueResolver {

    /**
     * The result is boxed as Any?, so the caller must cast it to the type its branch produces. A
     * mismatched cast throws ClassCastException at the caller.
     */
    override fun resolveValue(): Any? {
        when (this.index) {
            0 -> {
                // The property is evaluated and its value dropped, so any work done by its getter,
                // or by initializing its class, happens before the flag is read.
                MovieCardFocusListener.flags
                // The cast throws ClassCastException if the held object is not a c9_2, which stops
                // the read before b() is called.
                val config = b9_2.b.a.a as c9_2
                return d9_2.a.b() as Boolean
            }
            1 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                // toInt keeps the low 32 bits, so a Long outside the Int range wraps. For example,
                // 4294967297 becomes 1.
                return (h7_2.o0.b() as Long).toInt()
            }
            2 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                // Casting to String? lets a null flag value pass through as null.
                return h7_2.n.b() as String?
            }
            3 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                // This cast is non-null, so a null value throws NullPointerException instead of
                // returning null.
                return h7_2.U.b() as Long
            }
            4 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return (h7_2.O.b() as Long).toInt()
            }
            5 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return h7_2.f.b() as Long
            }
            6 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return h7_2.i.b() as Long
            }
            7 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return h7_2.g0.b() as Long
            }
            8 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return h7_2.m.b() as Long
            }
            9 -> {
                MovieCardFocusListener.flags
                p8_2.b.get()
                return r8_2.a.b() as Boolean
            }
            10 -> {
                MovieCardFocusListener.flags
                p8_2.b.get()
                return (r8_2.d.b() as Long).toInt()
            }
            11 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return (h7_2.d.b() as Long).toInt()
            }
            12 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return (h7_2.p.b() as Long).toInt()
            }
            13 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return h7_2.D.b() as String?
            }
            14 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return h7_2.Z.b() as Long
            }
            15 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return h7_2.c.b() as Boolean
            }
            16 -> {
                MovieCardFocusListener.flags
                f7_2.b.get()
                return (h7_2.i0.b() as Long).toInt()
            }
            17 -> {
                MovieCardFocusListener.flags
                val config = i7_2.b.a.a as j7_2
                return (k7_2.a.b() as Long).toInt()
            }
            18 -> {
                MovieCardFocusListener.flags
                s8_2.b.get()
                // Indices 18 to 20 share the s8_2 holder, and each returns a Boolean.
                return u8_2.f.b() as Boolean
            }
            19 -> {
                MovieCardFocusListener.flags
                s8_2.b.get()
                return u8_2.b.b() as Boolean
            }
            20 -> {
                MovieCardFocusListener.flags
                s8_2.b.get()
                return u8_2.d.b() as Boolean
            }
            else -> {
                // This branch serves index 21 and any out-of-range index such as -1 or 99. It
                // casts a holder like index 0 does, and it does not evaluate
                // MovieCardFocusListener.flags.
                val config = j8_2.b.a.a as k8
                return l8_2.a.b() as Boolean
            }
        }
    }

    override fun getFileOrNull(target: ImageTarget): File? {
        return null
    }

    override fun writeFile(target: ImageTarget, holder: ContextHolder) {}

    companion object {
        @JvmStatic
        fun mergePaymentData(map: LinkedHashMap<String, Any?>, session: FraudSession?): Map<String, Any?> {
            // source_data is checked before payment_method_data, so when both are present only
            // source_data is merged. If neither key is present, or the chosen value is not a map,
            // the original map instance is returned. Otherwise device data is added over the
            // nested map and wins on duplicate keys, while a null session merges nothing. For
            // example, {source_data: {a: 1}} with device data {b: 2} gives {source_data: {a: 1, b:
            // 2}}.
            return listOf("source_data", "payment_method_data").firstOrNull { map.containsKey(it) }
                ?.let { k -> (map[k] as? Map<String, Any?>)
                    ?.let { m ->
                        val d = session?.getDeviceData() as Map<String, Any?>? ?: emptyMap()
                        // Both plus operations build new maps, leaving the caller's map unchanged.
                        // Since k already exists, its entry keeps its position and takes the
                        // merged value.
                        map + mapOf(Pair(k, m + d))
                    }
                    ?: map }
                ?: map
        }

        @JvmStatic
        fun wrapThrowable(throwable: Throwable): AppException {
            // Branches are tried in order and the first match wins. An AppException is returned as
            // the same object, not wrapped again.
            return if (throwable is AppException) {
                throwable
            } else if (throwable is JSONException) {
                ApiError(0, 7, null, throwable.message, throwable, null)
            } else if (throwable is IOException) {
                NetworkErrorMapper.fromIOException(throwable, null)
            } else if (throwable is IllegalArgumentException) {
                InvalidRequestError(0, 7, null, throwable.message, throwable, null)
            } else {
                val errorClass = throwable.javaClass
                // Only class names beginning with android. or java. are kept. For example,
                // java.lang.NullPointerException keeps its name, while a class in a package such
                // as app.flags gives null.
                val className = if (!errorClass.name.startsWith("android.") && !errorClass.name.startsWith(
                        "java."
                    )
                ) null else errorClass.name
                UnclassifiedError(className, throwable)
            }
        }

        /**
         * Each field's index matches a resolveValue branch, and the type word in its name matches
         * that branch's cast. BOOLEAN_FLAG_21 resolves through the fallback branch.
         */
        @JvmField val BOOLEAN_FLAG_0 = FlagValueProvider(0)
        @JvmField val INT_FLAG_1 = FlagValueProvider(1)
        @JvmField val STRING_FLAG_2 = FlagValueProvider(2)
        @JvmField val LONG_FLAG_3 = FlagValueProvider(3)
        @JvmField val INT_FLAG_4 = FlagValueProvider(4)
        @JvmField val LONG_FLAG_5 = FlagValueProvider(5)
        @JvmField val LONG_FLAG_6 = FlagValueProvider(6)
        @JvmField val LONG_FLAG_7 = FlagValueProvider(7)
        @JvmField val LONG_FLAG_8 = FlagValueProvider(8)
        @JvmField val BOOLEAN_FLAG_9 = FlagValueProvider(9)
        @JvmField val INT_FLAG_10 = FlagValueProvider(10)
        @JvmField val INT_FLAG_11 = FlagValueProvider(11)
        @JvmField val INT_FLAG_12 = FlagValueProvider(12)
        @JvmField val STRING_FLAG_13 = FlagValueProvider(13)
        @JvmField val LONG_FLAG_14 = FlagValueProvider(14)
        @JvmField val BOOLEAN_FLAG_15 = FlagValueProvider(15)
        @JvmField val INT_FLAG_16 = FlagValueProvider(16)
        @JvmField val INT_FLAG_17 = FlagValueProvider(17)
        @JvmField val BOOLEAN_FLAG_18 = FlagValueProvider(18)
        @JvmField val BOOLEAN_FLAG_19 = FlagValueProvider(19)
        @JvmField val BOOLEAN_FLAG_20 = FlagValueProvider(20)
        @JvmField val BOOLEAN_FLAG_21 = FlagValueProvider(21)
    }
}
