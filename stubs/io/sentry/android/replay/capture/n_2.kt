// Stand-in for the minified name of Sentry's buffered replay capture strategy (sentry-android-replay
// is not on the class path): a capture strategy (f_2) of its own kind.
package io.sentry.android.replay.capture

open class n_2 : f_2()
