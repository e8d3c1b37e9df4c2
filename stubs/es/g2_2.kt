// Stand-in for a minified class of the payment processor's SDK (its Google Pay button), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Google Pay is a payment
// service and is not rebuilt). It holds only the members app.ui3.AppUiUtils uses.
package es

import android.content.Context
import android.view.View
import android.widget.Button

/**
 * Makes the Google Pay button's view for [theme] and [type], with corners of [cornerRadiusPx] pixels, for
 * the payment methods [allowedPaymentMethods]. Google Pay's own button is not here: a plain button with the
 * label of [type] stands in.
 */
class g2_2(
    @JvmField val theme: zq.l_2,
    @JvmField val type: zq.m_2,
    @JvmField val cornerRadiusPx: Int,
    @JvmField val allowedPaymentMethods: String
) : (Context) -> View {
    override fun invoke(context: Context): View = Button(context).apply {
        text = if (type == zq.m_2.Plain) "Google Pay" else "${type.name} with Google Pay"
        setTextColor(if (theme == zq.l_2.Dark) 0xFFFFFFFF.toInt() else 0xFF000000.toInt())
        setBackgroundColor(if (theme == zq.l_2.Dark) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
    }
}
