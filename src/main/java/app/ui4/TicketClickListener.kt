package app.ui4

import android.view.View
import app.cinema.model.TicketTypeViewModel

class TicketClickListener(
    private val owner: TicketAdapter,
    private val ticket: TicketTypeViewModel,
    private val action: Int
) : View.OnClickListener {
    /**
     * Action 0 passes true to onQuantityChanged and any other action passes false. Disabled views
     * and a null presenter do nothing, and ticket.id must be a String or the cast throws.
     */
    override fun onClick(v: View) {
        if (action==0){
            if (v.isEnabled) {
                owner.listener.presenter?.onQuantityChanged(
                    ticket.id as String,
                    true
                )
            }
        } else {
            if (v.isEnabled) {
                owner.listener.presenter?.onQuantityChanged(
                    ticket.id as String,
                    false
                )
            }
        }
    }
}
