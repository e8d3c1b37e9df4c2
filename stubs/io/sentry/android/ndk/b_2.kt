// Stand-in for the minified name of Sentry's native scope observer (sentry-android-ndk is not on
// the class path): the options (a) it logs and serializes with.
package io.sentry.android.ndk

import io.sentry.SentryOptions

class b_2(@JvmField val a: SentryOptions)
