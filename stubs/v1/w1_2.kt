// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.checkout.AppBarOrButtonContent uses.
package v1

import androidx.compose.runtime.Composer

object w1_2 {
    /** An icon button that runs [onClick] when pressed, showing [content] (composed once); there is no window here to press it in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(onClick: () -> Unit, modifier: j2.p_2?, enabled: Boolean, content: f2.f_2, composer: Composer, changed: Int, defaults: Int) {
        content.invoke(composer, 0)
    }
}
