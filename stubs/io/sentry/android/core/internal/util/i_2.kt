// Stand-in for a minified listener of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): after each layout of [view], writes into [state] whether the
// soft keyboard is shown, read from the window insets with androidx.core.
package io.sentry.android.core.internal.util

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import runtime.MutableValue

class i_2(@JvmField val view: View, @JvmField val state: MutableValue<*>) : ViewTreeObserver.OnGlobalLayoutListener {
    @Suppress("UNCHECKED_CAST")
    override fun onGlobalLayout() {
        val insets = ViewCompat.getRootWindowInsets(view)
        (state as MutableValue<Any?>).value = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())
    }
}
