// Stand-in for a composable of the card payment SDK (its row button's content), under the name the app's
// code names (the payment processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only what app.checkout.CheckoutContentLambda calls.
package app.rowbutton

import androidx.compose.runtime.Composer

/** A row button's content: its [icon] composed once; the texts have no window here to be drawn in. */
@Suppress("UNUSED_PARAMETER")
fun RowButtonContent(
    enabled: Boolean, loading: Boolean, icon: f2.f_2, title: String, subtitle: String, hint: String,
    state: app.payment4.CheckoutState, modifier: ui.ModifierChain, composer: Composer, changed: Int,
) {
    icon.invoke(composer, 0)
}
