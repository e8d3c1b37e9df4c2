// Stand-in for the minified name of Sentry's image view node (sentry-android-replay is not on the
// class path): a view hierarchy node (f_2) that shows an image.
package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect

open class d_2(a: Int, b: Int, d: Boolean, e: Rect?) : f_2(a, b, d, e)
