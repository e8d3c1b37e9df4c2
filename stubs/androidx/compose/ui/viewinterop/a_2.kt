// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View

object a_2 {
    /**
     * Hosts the view that [factory] makes, brought up to date by [update]. There is no window here to
     * host it in, so no view is made.
     */
    @JvmStatic
    fun b(factory: (Context) -> View, modifier: j2.p_2?, update: (View) -> Unit, composer: x1.o_2, changed: Int, defaults: Int) {
    }
}
