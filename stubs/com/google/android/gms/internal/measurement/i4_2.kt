// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package com.google.android.gms.internal.measurement

object i4_2 {
    /** A promotion badge of [text]; there is no window here to draw it in. */
    @JvmStatic
    fun b(text: Any?, modifier: j2.p_2?, compact: Boolean, tinted: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    }
}
