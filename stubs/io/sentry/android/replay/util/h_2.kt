// Stand-in for a minified type of Sentry's session replay (a laid-out text's line queries;
// sentry-android-replay is not on the class path), under the name the app's code names. TextLayout is
// the form for android.text.Layout.
package io.sentry.android.replay.util

interface h_2 {
    /** The colour of the dominant foreground span, or null. */
    fun j(): Int?

    /** The number of lines. */
    fun h(): Int

    /** The horizontal position of offset on line. */
    fun d(line: Int, offset: Int): Float

    /** The first offset of line. */
    fun g(line: Int): Int

    /** 1 (or the count) when line is ellipsized, else 0. */
    fun l(line: Int): Int

    /** The visible end offset of line. */
    fun k(line: Int): Int

    /** The top of line. */
    fun b(line: Int): Int

    /** The bottom of line. */
    fun e(line: Int): Int
}
