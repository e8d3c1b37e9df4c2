// Stand-in for a minified class of the payment processor's SDK (its Google Pay button), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Google Pay is a payment
// service and is not rebuilt). It holds only the members app.ui3.AppUiUtils uses.
package es

import android.view.View

/**
 * Brings the Google Pay button's view up to date ([kind] is the case number of the minified class): its
 * height in pixels when [heightPx] is given, whether it is [enabled], and [onPressed] on a tap.
 */
class a5_2(@JvmField val kind: Int, @JvmField val heightPx: Int?, @JvmField val onPressed: () -> Any?, @JvmField val enabled: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        if (heightPx != null) {
            view.minimumHeight = heightPx
        }
        view.isEnabled = enabled
        view.setOnClickListener { onPressed.invoke() }
    }
}
