/*
 * Maps a fixed index to one measurement setting and returns that setting's current value. It also
 * carries bitmap helpers and three static factories. Each FlagSupplier holds only its index, and
 * getFlag switches on it, reads the selected value and casts it to Long, Int, String? or Boolean.
 * Callers receive Any? and must know which type their index yields. The companion keeps one shared
 * instance per index from 0 to 22. The bitmap methods allocate with Bitmap.createBitmap and
 * release with recycle, and the static helpers build a timeout error result, a back-stack entry
 * with a fresh id and an enum lookup by name.
 */
package app.flags

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.h9
import com.google.android.gms.internal.measurement.i9_2
import com.google.android.gms.internal.measurement.j9_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.internal.measurement.w7
import java.util.UUID

/**
 * The index is set at construction and never changes, so an instance always reads the same
 * setting, but the value is fetched again on every getFlag call and is not cached here.
 */
open class FlagSupplier(
    @JvmField val index: Int
) : FlagProvider, o9.a_2, u8.a_2 {

    // Each instance reads the measurement flag selected by its index.
    override fun getFlag(): Any? {
        // Indices 0 to 21 each have their own branch, and any other value, including 22 and
        // negatives, falls to else. A cast to Long or Boolean throws if the stored value is null
        // or of another type, while a cast to String? lets null through.
        return when (index) {
            0 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.b.b() as Long
            }
            1 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.l.b() as String?
            }
            // Int branches such as this one narrow the Long with toInt, which keeps only the low
            // 32 bits, so 4294967297L becomes 1 and 2147483648L becomes -2147483648.
            2 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.q0.b() as Long).toInt()
            }
            3 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.N.b() as String?
            }
            4 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.L.b() as Long
            }
            5 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.R.b() as Long
            }
            6 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.v0.b() as Long
            }
            7 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.y.b() as Long
            }
            8 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.t0.b() as Long
            }
            9 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.t.b() as Long).toInt()
            }
            10 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.g.b() as String?
            }
            11 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.s.b() as Long).toInt()
            }
            12 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.e0.b() as Long
            }
            13 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.Y.b() as String?
            }
            14 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.k.b() as String?
            }
            15 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.X.b() as Long).toInt()
            }
            16 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.B.b() as Long).toInt()
            }
            // Branches 17, 18 and 20 first cast a value to a fixed type, and a mismatch throws
            // ClassCastException before the Boolean is read.
            17 -> {
                val flags = FlagRegistry.flags
                val supplied = m8_2.b.a.a as n8_2
                o8_2.a.b() as Boolean
            }
            18 -> {
                val flags = FlagRegistry.flags
                val supplied = u7_2.b.a.a as v7_2
                w7.b.b() as Boolean
            }
            19 -> {
                val flags = FlagRegistry.flags
                s8_2.b.get()
                u8_2.a.b() as Boolean
            }
            20 -> {
                val flags = FlagRegistry.flags
                val supplied = o7_2.b.a.a as p7_2
                q7_2.b.b() as Boolean
            }
            21 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.n0.b() as Long).toInt()
            }
            else -> {
                // Reached by FLAG_22 and by any index outside 0..21, so an unexpected index yields
                // this Boolean instead of failing.
                val supplied = h9.b.a.a as i9_2
                val enabled = j9_2.a.b() as Boolean
                enabled
            }
        }
    }

    /**
     * Each call allocates a new mutable bitmap, and b and d behave the same. Bitmap.createBitmap
     * throws IllegalArgumentException when width or height is zero or negative.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun f() {
        // intentionally empty
    }

    override fun d(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun a(): Any {
        return t8.w_2()
    }

    /**
     * After recycle the bitmap must not be drawn or read again, so only a bitmap the caller owns
     * and has finished with should be passed here.
     */
    override fun c(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun e(level: Int) {
    }

    /**
     * Twenty-three shared instances, one per index, are created once with the companion; FLAG_22
     * has no dedicated branch and lands in the else case of getFlag.
     */
    companion object {
        @JvmField val FLAG_0 = FlagSupplier(0)
        @JvmField val FLAG_1 = FlagSupplier(1)
        @JvmField val FLAG_2 = FlagSupplier(2)
        @JvmField val FLAG_3 = FlagSupplier(3)
        @JvmField val FLAG_4 = FlagSupplier(4)
        @JvmField val FLAG_5 = FlagSupplier(5)
        @JvmField val FLAG_6 = FlagSupplier(6)
        @JvmField val FLAG_7 = FlagSupplier(7)
        @JvmField val FLAG_8 = FlagSupplier(8)
        @JvmField val FLAG_9 = FlagSupplier(9)
        @JvmField val FLAG_10 = FlagSupplier(10)
        @JvmField val FLAG_11 = FlagSupplier(11)
        @JvmField val FLAG_12 = FlagSupplier(12)
        @JvmField val FLAG_13 = FlagSupplier(13)
        @JvmField val FLAG_14 = FlagSupplier(14)
        @JvmField val FLAG_15 = FlagSupplier(15)
        @JvmField val FLAG_16 = FlagSupplier(16)
        @JvmField val FLAG_17 = FlagSupplier(17)
        @JvmField val FLAG_18 = FlagSupplier(18)
        @JvmField val FLAG_19 = FlagSupplier(19)
        @JvmField val FLAG_20 = FlagSupplier(20)
        @JvmField val FLAG_21 = FlagSupplier(21)
        @JvmField val FLAG_22 = FlagSupplier(22)

        /**
         * Builds the error for a challenge request that timed out. Request fields b, c, a and d
         * are copied into the error data around fixed texts, and the code is passed as the string
         * "402".
         */
        @JvmStatic
        fun createTimeoutResult(request: qr.b_2): pr.s_2 {
            val protocolMarker = pr.t0_2.g
            val errorType = qr.j_2.UnrecognizedCriticalMessageExtensions
            val errorCode = 402.toString()
            val defaultComponent = qr.g_2.b
            val errorData = qr.h_2(
                request.b,
                request.c,
                errorCode,
                "Transaction timed-out.",
                "Challenge request timed-out",
                "CReq",
                request.a,
                request.d,
                4
            )
            return pr.s_2(errorData)
        }

        /**
         * Each call draws a random UUID as the entry id, so two entries built from the same
         * destination and arguments still get distinct ids.
         */
        @JvmStatic
        fun createNavBackStackEntry(
            context: Context?,
            destination: s6.w_2,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: s6.p_2?
        ): s6.k {
            val id = UUID.randomUUID().toString()
            return s6.k(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        /**
         * Scans entries in declaration order and returns the first whose a equals name exactly.
         * Case matters, a later duplicate is never returned, and no match gives null.
         */
        @JvmStatic
        fun findByName(name: String?): qr.k? {
            return qr.k.entries.firstOrNull { name == it.a }
        }
    }
}
