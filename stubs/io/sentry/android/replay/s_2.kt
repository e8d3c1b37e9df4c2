// Stand-in for the minified name of Sentry's screenshot recorder config (sentry-android-replay is
// not on the class path): size of the recording (a width, b height), its scale (c, d), frame rate
// (e) and bit rate (f).
package io.sentry.android.replay

class s_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Int,
    @JvmField val f: Int
)
