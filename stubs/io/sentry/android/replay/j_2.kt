// Stand-in for the minified name of Sentry's replay frame (sentry-android-replay is not on the
// class path): a screenshot file (a), the time it was taken (b, ms) and the screen shown (c).
package io.sentry.android.replay

import java.io.File

class j_2(@JvmField val a: File, @JvmField val b: Long, @JvmField val c: String? = null)
