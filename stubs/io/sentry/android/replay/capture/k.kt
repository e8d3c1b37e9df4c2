// Stand-in for the minified name of Sentry's replay segment (sentry-android-replay is not on the
// class path): what a replay segment factory gives, a created segment (i_2) or a failed one.
package io.sentry.android.replay.capture

abstract class k
