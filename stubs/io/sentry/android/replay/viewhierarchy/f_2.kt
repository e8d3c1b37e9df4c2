// Stand-in for the minified name of Sentry's view hierarchy node (sentry-android-replay is not on
// the class path): a view's width (a) and height (b), whether it is visible (d), the part of it on
// screen (e) and its child nodes. a(visitor) visits this node and, while the visitor returns true,
// its children in order.
package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect

open class f_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val d: Boolean,
    @JvmField val e: Rect?
) {
    @JvmField
    var children: List<f_2>? = null

    fun a(visitor: (f_2) -> Any?) {
        if (visitor(this) == true) {
            children?.forEach { it.a(visitor) }
        }
    }
}
