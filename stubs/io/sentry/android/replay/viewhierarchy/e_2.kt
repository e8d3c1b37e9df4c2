// Stand-in for the minified name of Sentry's text view node (sentry-android-replay is not on the
// class path): a view hierarchy node (f_2) that shows text, with its laid-out text (g, null before
// layout), its text colour (h) and its left (i) and top (j) padding.
package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect
import io.sentry.android.replay.util.TextLayout

open class e_2(
    a: Int,
    b: Int,
    d: Boolean,
    e: Rect?,
    @JvmField val g: TextLayout?,
    @JvmField val h: Int?,
    @JvmField val i: Int,
    @JvmField val j: Int
) : f_2(a, b, d, e)
