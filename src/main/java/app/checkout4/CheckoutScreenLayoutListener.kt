/*
 * Sizes and fills the screen image above the seat grid once the grid has been laid out. At the
 * first global layout it unregisters itself, makes the image as wide as the grid and shows it.
 * With imageUrl it loads that image, passing the themed screen drawable's id, and hides the
 * caption. Without imageUrl it shows that drawable and the caption.
 */
package app.checkout4

import android.view.View
import android.view.ViewTreeObserver
import com.cytatro.R
import utils.loadNetwork
import views.hide
import views.resolveAttribute
import views.show

class CheckoutScreenLayoutListener(
    val fragment: CheckoutSelectSeatFragment,
    val imageUrl: String?
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Returns without unregistering when the binding is already gone.
        with (fragment.binding ?: return) {
            val screen = imageCheckoutSelectSeatScreen
            val seats = recyclerCheckoutSelectSeat
            val context = root.context
            seats.viewTreeObserver.removeOnGlobalLayoutListener(this@CheckoutScreenLayoutListener)
            screen.layoutParams.width = seats.width
            screen.visibility = View.VISIBLE
            if (imageUrl != null) {
                val style = context.resolveAttribute(R.attr.checkoutSelectSeatScreen)
                screen.loadNetwork(imageUrl, style.resourceId)
                textCheckoutScreen.hide()
            } else {
                val style = context.resolveAttribute(R.attr.checkoutSelectSeatScreen)
                screen.setImageResource(style.resourceId)
                textCheckoutScreen.show()
            }
        }
    }
}
