// Stand-in for the minified name of Sentry's device info collector (the served Sentry 7.14 keeps its
// context and options private): the app context (a) and the options (b) it reads the device with.
package io.sentry.android.core

import android.content.Context

class k0_2(@JvmField val a: Context, @JvmField val b: SentryAndroidOptions)
