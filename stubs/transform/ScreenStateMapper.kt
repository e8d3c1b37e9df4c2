// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package transform

import app.host.ScreenHost
import app.selection.PaymentSelection
import paymentconfig.PaymentMethodMetadata
import screens.Screen

/**
 * Maps a screen's state to what the sheet shows for it, with the sheet's other inputs: whether it is
 * [enabled] and [processing], its shipping details, configuration and selection.
 */
class ScreenStateMapper(
    val host: ScreenHost?,
    val screen: Screen,
    val enabled: Boolean,
    val shippingState: Any?,
    val metadata: PaymentMethodMetadata?,
    val selection: PaymentSelection?,
    val processing: Boolean,
) : (Any?) -> Any? {
    /** What the sheet shows for one state of the screen. */
    data class Shown(
        val screenState: Any?,
        val enabled: Boolean,
        val processing: Boolean,
        val selection: PaymentSelection?,
        val shippingState: Any?,
    )

    override fun invoke(state: Any?): Any? = Shown(state, enabled, processing, selection, shippingState)
}
