package callback

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.billing.addFragment
import app.cinema.model.ReservationViewModel
import app.cinema.model.TicketViewModel
import app.purchases.PurchaseListener
import app.screens.TicketCompleteFragment
import app.ui.util.TransitionType
import app.viewmodel2.FormViewModel
import com.cytatro.R
import profile.PurchaseHistoryFragment

/**
 * Tells a screen which item of its adapter was tapped; kind chooses the screen. Kind 12: the
 * purchase history opens the tapped purchase's ticket.
 */
class AdapterCallback(val target: Any, val kind: Int) : PurchaseListener {

    override fun c(ticket: TicketViewModel) {
        when (kind) {
            12 -> {
                val fragment = target as PurchaseHistoryFragment
                val activity = fragment.requireActivity()
                // The ticket screen reads the purchase from the activity's FormViewModel.
                val viewModel = ViewModelProvider(activity)[FormViewModel::class.java]
                viewModel.reservation.value = viewModel.historyData.value
                    ?.firstOrNull { (it as ReservationViewModel).id == ticket.id }
                val ticketFragment = TicketCompleteFragment().apply {
                    arguments = bundleOf("com.cytatro.cytatro.TICKET_TYPE" to "HISTORY")
                }
                activity.supportFragmentManager.addFragment(ticketFragment, R.id.container_full, TransitionType.RIGHT_TO_LEFT, true)
            }
        }
    }
}
