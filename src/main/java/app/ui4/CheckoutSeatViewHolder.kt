/*
 * Caches the seat image view of a checkout row, and keeps the payment-method handler passed in
 * with it.
 */
package app.ui4

import android.view.View
import android.widget.ImageView
import app.checkout3.PaymentMethodSelectionHandler
import com.cytatro.R

class CheckoutSeatViewHolder(view: View, val listener: PaymentMethodSelectionHandler) :
    BaseHolder(view) {
    val seatImage: ImageView = view.findViewById(R.id.image_item_checkout_seat)
}
