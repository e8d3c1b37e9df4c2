/*
 * Writes every message under one tag: debug and info go to the platform Log, while error and warn
 * go through SentryLogcatAdapter.
 */
package constants

import android.util.Log

import io.sentry.android.core.SentryLogcatAdapter

// Level 0 drops every message; any other level writes them all.
class StripeLogger(val level: Int) {

    fun debug(msg: String) {
        if (level != 0) {
            Log.d("StripeSdk", msg)
        }
    }

    fun error(msg: String, error: Throwable?) {
        if (level != 0) {
            SentryLogcatAdapter.e("StripeSdk", msg, error)
        }
    }

    fun info(msg: String) {
        if (level != 0) {
            Log.i("StripeSdk", msg)
        }
    }

    fun warn(msg: String) {
        if (level != 0) {
            SentryLogcatAdapter.w("StripeSdk", msg)
        }
    }
}
