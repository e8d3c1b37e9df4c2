// Stand-in for the minified name of Sentry's screenshot recorder (sentry-android-replay is not on
// the class path): the bitmap the screen is copied into (g) and a one-pixel bitmap made on first
// use (f). Both are recycled when the recorder closes. The second constructor also gives the
// options (b) and the callback (a) that each masked screenshot is handed to; m is set once the
// recorder is closed, j after a screenshot was handed on, l while the screen has changed since,
// and i scales the screen to the recording size. h is a canvas on the one-pixel bitmap (a colour is
// sampled by drawing into it) and k the paint that masks are drawn with.
package io.sentry.android.replay.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import io.sentry.SentryOptions
import io.sentry.android.replay.s_2
import java.util.concurrent.atomic.AtomicBoolean

class g_2(config: s_2) {
    @JvmField
    val g: Bitmap = Bitmap.createBitmap(config.a, config.b, Bitmap.Config.ARGB_8888)

    @JvmField
    val f: Lazy<Bitmap> = lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }

    lateinit var b: SentryOptions

    lateinit var a: Callback

    @JvmField
    val m: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val j: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val l: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val i: Lazy<Matrix> = lazy { Matrix().apply { preScale(config.c, config.d) } }

    @JvmField
    val h: Lazy<Canvas> = lazy { Canvas(f.value) }

    @JvmField
    val k: Lazy<Paint> = lazy { Paint() }

    constructor(config: s_2, options: SentryOptions, callback: Callback) : this(config) {
        b = options
        a = callback
    }

    /** Receives each masked screenshot. */
    fun interface Callback {
        fun O(screenshot: Bitmap)
    }
}
