// Stand-in for a composable lambda of the card payment SDK (its top bar button's label), under the name the
// app's code names (the payment processor's SDK is not rebuilt; Compose is a renderer and not on the class
// path). Only what app.checkout.AppBarOrButtonContent makes.
package app.topbar

import androidx.compose.runtime.Composer

/** The label of the top bar's edit button, done when [editing]; there is no window here to draw it in. */
class HeaderTitle(@JvmField val editing: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
    }
}
