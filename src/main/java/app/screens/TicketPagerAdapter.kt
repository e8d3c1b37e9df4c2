/*
 * Supplies a ViewPager2 with one TicketCompleteFragment per entry in items. Each page gets only
 * the ticket type name and its position as arguments; the item objects themselves are never
 * passed.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.models.TicketState

/**
 * Built from the host's child fragment manager and view lifecycle, so it can be created only after
 * the host's view exists.
 */
class TicketPagerAdapter(fragment: PurchaseHistoryFragment, val ticketType: TicketState) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    val items = mutableListOf<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return TicketCompleteFragment().apply {
            arguments = bundleOf(
                    "com.cytatro.cytatro.TICKET_TYPE" to ticketType.name,
                    "com.cytatro.cytatro.TICKET_POSITION" to position)
        }
    }

}
