// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package ch

import android.content.Context

object b_2 {
    /** The Link terms shown under the sign-up form in [mode] (for app.signup.ui.UiHelpers); there is no window here to draw them in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(mode: ho.o0_2, modifier: j2.p_2, textAlign: Int, composer: x1.o_2, changed: Int) {
    }

    /** The text of [text]: a string resource id is read through the context in scope, anything else as written. */
    @JvmStatic
    fun F(text: Any?, composer: x1.o_2): String = when (text) {
        null -> ""
        is Int -> (composer.j(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as Context).getString(text)
        else -> text.toString()
    }
}
