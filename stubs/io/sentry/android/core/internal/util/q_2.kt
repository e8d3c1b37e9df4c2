// Stand-in for the minified name of Sentry's frame metrics collector (the served Sentry 7.14 keeps
// its fields private): the main thread's Choreographer (q0), set once it could be read.
package io.sentry.android.core.internal.util

import android.view.Choreographer

class q_2 {
    @JvmField
    var q0: Choreographer? = null
}
