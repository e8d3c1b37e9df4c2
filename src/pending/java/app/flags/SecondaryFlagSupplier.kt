/*
 * Maps a fixed index to one measurement setting the same way FlagSupplier does: indices 0 to 20
 * have their own branches, and everything else shares a Long fallback. It also completes a task
 * chain with true. Its companion offers shared instances plus builders for MainActivity intents
 * and a directory-server lookup. createMainIntent starts from mainActivityIntent, so every intent
 * it returns carries the initial section extra before the push URL and delete-account extras are
 * added. lookupDirectoryServer does not fail the caller on an unknown name: it reports the failure
 * and returns Unknown.
 */
package app.flags

import android.content.Context
import android.content.Intent
import com.cytatro.cytatro.views.activities.MainActivity
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.q9_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.r9_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.s9_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.internal.measurement.z7_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import section.MainSection
import java.security.MessageDigest

class SecondaryFlagSupplier(
    @JvmField val index: Int
) : FlagProvider, SuccessContinuation<Void?, Boolean>, r8.f_2 {

    override fun a(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    /**
     * Ignores the incoming result and returns an already completed Task holding true, so a
     * continuation chained on it always proceeds with true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    // Each instance reads the measurement flag selected by its index.
    override fun getFlag(): Any? {
        // The returned type depends on the index: Boolean for 0, 1 and 16 to 20; Int for 2, 4, 8,
        // 11, 12 and 15; String? for 13 and 14; Long for 3, 5, 6, 7, 9, 10 and the fallback.
        return when (index) {
            0 -> {
                val flags = FlagRegistry.flags
                s8_2.b.get()
                u8_2.c.b() as Boolean
            }
            1 -> {
                val flags = FlagRegistry.flags
                val supplied = c7_2.b.a.a as d7_2
                e7_2.a.b() as Boolean
            }
            2 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.r.b() as Long).toInt()
            }
            3 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.T.b() as Long
            }
            4 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.K.b() as Long).toInt()
            }
            5 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.Q.b() as Long
            }
            6 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.h0.b() as Long
            }
            7 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.V.b() as Long
            }
            8 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.s0.b() as Long).toInt()
            }
            9 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.G.b() as Long
            }
            // Index 10 is the only branch here that reads through p8_2 and r8_2 instead of f7_2
            // and h7_2.
            10 -> {
                val flags = FlagRegistry.flags
                p8_2.b.get()
                r8_2.e.b() as Long
            }
            11 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.u.b() as Long).toInt()
            }
            12 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.j0.b() as Long).toInt()
            }
            13 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.a0.b() as String?
            }
            14 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.b0.b() as String?
            }
            15 -> {
                val flags = FlagRegistry.flags
                f7_2.b.get()
                (h7_2.w.b() as Long).toInt()
            }
            16 -> {
                val flags = FlagRegistry.flags
                val supplied = x7_2.b.a.a as y7_2
                z7_2.b.b() as Boolean
            }
            17 -> {
                val flags = FlagRegistry.flags
                val supplied = q9_2.b.a.a as r9_2
                s9_2.a.b() as Boolean
            }
            18 -> {
                val flags = FlagRegistry.flags
                val supplied = e9_2.b.a.a as f9_2
                g9_2.a.b() as Boolean
            }
            19 -> {
                val flags = FlagRegistry.flags
                s8_2.b.get()
                u8_2.h.b() as Boolean
            }
            20 -> {
                val flags = FlagRegistry.flags
                val supplied = o7_2.b.a.a as p7_2
                q7_2.a.b() as Boolean
            }
            else -> {
                // Reached by FLAG_21 and by any index outside 0..20, so a bad index returns this
                // Long rather than failing.
                val flags = FlagRegistry.flags
                f7_2.b.get()
                h7_2.a.b() as Long
            }
        }
    }

    /**
     * Twenty-two shared instances are created once with the companion; FLAG_21 relies on the else
     * branch of getFlag.
     */
    companion object {
        @JvmField val FLAG_0 = SecondaryFlagSupplier(0)
        @JvmField val FLAG_1 = SecondaryFlagSupplier(1)
        @JvmField val FLAG_2 = SecondaryFlagSupplier(2)
        @JvmField val FLAG_3 = SecondaryFlagSupplier(3)
        @JvmField val FLAG_4 = SecondaryFlagSupplier(4)
        @JvmField val FLAG_5 = SecondaryFlagSupplier(5)
        @JvmField val FLAG_6 = SecondaryFlagSupplier(6)
        @JvmField val FLAG_7 = SecondaryFlagSupplier(7)
        @JvmField val FLAG_8 = SecondaryFlagSupplier(8)
        @JvmField val FLAG_9 = SecondaryFlagSupplier(9)
        @JvmField val FLAG_10 = SecondaryFlagSupplier(10)
        @JvmField val FLAG_11 = SecondaryFlagSupplier(11)
        @JvmField val FLAG_12 = SecondaryFlagSupplier(12)
        @JvmField val FLAG_13 = SecondaryFlagSupplier(13)
        @JvmField val FLAG_14 = SecondaryFlagSupplier(14)
        @JvmField val FLAG_15 = SecondaryFlagSupplier(15)
        @JvmField val FLAG_16 = SecondaryFlagSupplier(16)
        @JvmField val FLAG_17 = SecondaryFlagSupplier(17)
        @JvmField val FLAG_18 = SecondaryFlagSupplier(18)
        @JvmField val FLAG_19 = SecondaryFlagSupplier(19)
        @JvmField val FLAG_20 = SecondaryFlagSupplier(20)
        @JvmField val FLAG_21 = SecondaryFlagSupplier(21)

        /**
         * createMainIntent builds on this intent, so changing the extra key here changes it for
         * those intents as well.
         */
        @JvmStatic
        fun mainActivityIntent(section: MainSection?, context: Context?): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("com.cytatro.MainActivity.INITIAL_SECTION", section)
            return intent
        }

        /**
         * The lookup trims the input and ignores case, so "  abc " matches an entry whose a is
         * "ABC". The first match in declaration order wins.
         */
        @JvmStatic
        fun lookupDirectoryServer(directoryServerName: String, errorReporter: mr.d_2): sr.a_2 {
            val match = sr.a_2.entries.firstOrNull {
                it.a.equals(directoryServerName.trim(), ignoreCase = true)
            }
            val result = if (match != null) {
                Result.success(match)
            } else {
                // When nothing matches, the message quotes the untrimmed input and lists every
                // entry's a in List form, for example [x, y].
                val supported = sr.a_2.entries.map { it.a }
                Result.failure<sr.a_2>(
                    a9.j0_2(
                        "Directory server name '" + directoryServerName +
                            "' is not supported. Must be one of " + supported + ".",
                        0
                    )
                )
            }
            // The failure is handed to errorReporter, which must be an mr.c_2 or the cast throws
            // ClassCastException. Reporting happens before the fallback value is returned.
            result.exceptionOrNull()?.let { (errorReporter as mr.c_2).c(it) }
            // The return value alone cannot tell an unsupported name from a real match on Unknown;
            // the report is the only signal of the failure.
            return result.getOrDefault(sr.a_2.Unknown)
        }

        @JvmStatic
        fun createMainIntent(
            context: Context,
            section: MainSection?,
            pushUrl: String?,
            showDeleteAccountMessage: Boolean,
            defaultsMask: Int
        ): Intent {
            val marker = MainActivity.CLASS_MARKER
            // Set bits in defaultsMask replace the matching optional argument with its default.
            val url = if ((defaultsMask and 4) != 0) null else pushUrl
            // Worked cases: a defaultsMask of 12 clears the URL and forces false, 4 clears only
            // the URL, and 8 only forces false. Bits 1 and 2 change nothing in this method.
            val showMessage = if ((defaultsMask and 8) != 0) false else showDeleteAccountMessage
            val intent = mainActivityIntent(section, context)
            intent.putExtra("com.cytatro.BillboardFragment.PUSH_URL", url)
            intent.putExtra("com.cytatro.cytatro.SHOW_DELETE_ACCOUNT_MESSAGE", showMessage)
            return intent
        }
    }
}
