// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package xb

import android.content.Context

object t_2 {
    /** The Link dialog (drawn by the payment SDK's renderer, which is not rebuilt; for app.signup.ui.UiHelpers). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun u(
        viewModel: qo.w0_2,
        onBackPressed: (Any?) -> Any?,
        goBack: (Any?) -> Any?,
        onDismiss: () -> Any?,
        composer: x1.o_2,
        changed: Int
    ) {
    }

    /** The string resource [resId], read through the context in scope. */
    @JvmStatic
    fun b0(resId: Int, composer: x1.o_2): String {
        val context = composer.j(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as Context
        return context.getString(resId)
    }
}
