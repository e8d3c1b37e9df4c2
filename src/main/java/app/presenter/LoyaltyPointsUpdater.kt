/*
 * Callback for the ticket selection screen whose kind fixes which half runs. Kind 0 splits a
 * ticket list by hasPayment and hands each part to the TicketAdapter of its RecyclerView. It also
 * disables the continue button when any general ticket has maxReached. Other kinds fill the
 * loyalty footer from the account stored in parent.viewModel.stepLive. They switch to the guest
 * group when the user token is null or blank, or when the account has no itemOptions. Every write
 * goes through parent.b cast to SelectTicketsFragment and its binding.
 */
package app.presenter

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.ui4.TicketAdapter
import app.checkout4.SelectTicketsFragment
import app.cinema.model.AccountItem
import app.cinema.model.TicketTypeViewModel
import app.databinding.StatItemBinding
import app.viewutil.ViewVisibility
import app.jalrinia.userToken
import com.cytatro.R
import com.teldarex.trinum.trinumdal.TrinumDal

/**
 * Kind 0 fills the ticket lists from a list of tickets; any other kind
 * shows the loyalty summary of the current account.
 */
class LoyaltyPointsUpdater(
    val parent: TicketSelectionFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * kind selects how p1 is read: a nullable list of TicketTypeViewModel for 0, a nullable
     * AccountItem otherwise. A value of the other type fails the cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null or empty list returns at once, so both lists and the continue button keep
                // what the last call set.
                val result = p1 as List<TicketTypeViewModel>?
                if (result.isNullOrEmpty()) return
                // Both lists are built fresh on each call, so an adapter never keeps a list from
                // an earlier call.
                val ticketsWithPayment = ArrayList<TicketTypeViewModel>()
                val ticketsWithoutPayment = ArrayList<TicketTypeViewModel>()
                // Example: tickets A (no payment), B (payment) and C (no payment) give A and C to
                // the general adapter and B to the benefits adapter, in their original order.
                for (ticket in result) {
                    // Tickets without payment go to the general list and tickets with payment go
                    // to the benefits list. Each ticket lands in exactly one of the two.
                    if (ticket.hasPayment) ticketsWithPayment.add(ticket) else ticketsWithoutPayment.add(ticket)
                }
                // The presenter's view is read again at each step. When it or its binding is null, only that
                // step is skipped and the rest still runs.
                val fragment1 = parent.b as SelectTicketsFragment?
                if (fragment1 != null) {
                    val fragmentSelectTicketsBinding = fragment1.binding
                    if (fragmentSelectTicketsBinding != null) {
                        // The adapter's list is replaced whole, and notifyDataSetChanged redraws
                        // every row; an adapter of another type, or none, is skipped silently.
                        val ticketAdapter = (fragmentSelectTicketsBinding.recyclerGeneral as RecyclerView).adapter as? TicketAdapter
                        if (ticketAdapter != null) {
                            ticketAdapter.tickets = ticketsWithoutPayment
                            ticketAdapter.notifyDataSetChanged()
                        }
                        // Example: three general tickets with maxReached false, true, false give
                        // true, so the button is disabled at half alpha and hintGroup is shown.
                        // Only tickets without payment are checked.
                        val maxReached = ticketsWithoutPayment.any { ticket -> ticket.maxReached }
                        val continueButton = fragmentSelectTicketsBinding.continueButton as AppCompatTextView
                        continueButton.setEnabled(!maxReached)
                        continueButton.setAlpha(if (maxReached) 0.5f else 1.0f)
                        ViewVisibility.setVisible(fragmentSelectTicketsBinding.hintGroup, maxReached)
                    }
                    val fragmentSelectTicketsBinding2 = fragment1.binding
                    if (fragmentSelectTicketsBinding2 != null) {
                        val recyclerView = fragmentSelectTicketsBinding2.recyclerBenefits as RecyclerView
                        val isEmpty = ticketsWithPayment.isEmpty()
                        val hasPaidTickets = !isEmpty
                        // The benefits list and ticketEmptyLabel both take the same visibility,
                        // hasPaidTickets.
                        ViewVisibility.setVisible(recyclerView, hasPaidTickets)
                        ViewVisibility.setVisible(fragmentSelectTicketsBinding2.ticketEmptyLabel, hasPaidTickets)
                        // With no paid tickets the benefits adapter is not updated and keeps
                        // whatever list it held before.
                        if (!isEmpty) {
                            val ticketAdapter2 = recyclerView.adapter as? TicketAdapter
                            if (ticketAdapter2 != null) {
                                ticketAdapter2.tickets = ticketsWithPayment
                                ticketAdapter2.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            else -> {
                val account = p1 as AccountItem?
                val token = TrinumDal.userToken()
                // A null or blank user token shows the guest group whatever the account is. With a
                // token and a null account, nothing on screen changes.
                if (token != null && !token.isBlank()) {
                    // A non-null account is classed as member or guest by its own itemOptions,
                    // checked before stepLive is read.
                    if (account != null) {
                        // A member is an account with loyalty (IE) data; any other account gets the
                        // guest group.
                        if (account.itemOptions != null) {
                            // The summary is taken from the account held by the view model.
                            val currentAccount = parent.viewModel.stepLive.value
                            // If stepLive is empty or its account lacks itemOptions, neither group
                            // is toggled and the footer keeps its earlier contents.
                            if (currentAccount != null) {
                                val loyalty = currentAccount.itemOptions
                                if (loyalty != null) {
                                    // A missing first name falls back to Cinéfilo, and missing
                                    // points or passes fall back to the text 0.
                                    val name = currentAccount.firstName ?: "Cin\u00e9filo"
                                    val points = loyalty.points ?: "0"
                                    // Counts are compared as strings, so only exactly 1 takes the
                                    // singular: points 1 gives punto acumulado, while 0, 12 or 1.0
                                    // give puntos acumulados. Passes follow the same rule.
                                    val pointsLabel = if (points == "1") "punto acumulado" else "puntos acumulados"
                                    val passes = loyalty.passes ?: "0"
                                    val passesLabel = if (passes == "1") "pase acumulado" else "pases acumulados"
                                    val fragment2 = parent.b as SelectTicketsFragment?
                                    if (fragment2 != null) {
                                        val binding = fragment2.binding
                                        if (binding != null) {
                                            // The name is passed as the argument of the
                                            // ie_footer_title format string.
                                            binding.footerTitle.setText(fragment2.getString(R.string.ie_footer_title, name))
                                        }
                                    }
                                    val fragment3 = parent.b as SelectTicketsFragment?
                                    if (fragment3 != null) {
                                        val binding = fragment3.binding
                                        if (binding != null) {
                                            // pointsItem and passesItem are StatItemBinding rows,
                                            // and each gets a label, an icon and a value set the
                                            // same way, with its own drawable.
                                            val pointsItem = binding.pointsItem as StatItemBinding
                                            val valueText = pointsItem.value as AppCompatTextView
                                            (pointsItem.label as AppCompatTextView).setText(pointsLabel)
                                            // The icon sits on the left of the value, and the
                                            // value shows the raw string, for example 12, with no
                                            // number formatting.
                                            valueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ie_points, 0, 0, 0)
                                            valueText.setText(points)
                                        }
                                    }
                                    val fragment4 = parent.b as SelectTicketsFragment?
                                    if (fragment4 != null) {
                                        val binding = fragment4.binding
                                        if (binding != null) {
                                            val passesItem = binding.passesItem as StatItemBinding
                                            val valueText = passesItem.value as AppCompatTextView
                                            (passesItem.label as AppCompatTextView).setText(passesLabel)
                                            valueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ie_passes, 0, 0, 0)
                                            valueText.setText(passes)
                                        }
                                    }
                                    val fragment5 = parent.b as SelectTicketsFragment?
                                    if (fragment5 != null) {
                                        val message = loyalty.messages
                                        val binding = fragment5.binding
                                        if (binding != null) {
                                            val messageText = binding.messageText
                                            // messageText is shown only for a non-blank message,
                                            // but the text is set either way, blank included.
                                            ViewVisibility.setVisible(messageText, !message.isBlank())
                                            messageText.setText(message)
                                        }
                                    }
                                    val fragment6 = parent.b as SelectTicketsFragment?
                                    if (fragment6 != null) {
                                        val binding = fragment6.binding
                                        if (binding != null) {
                                            // Members see memberGroup and not guestGroup; both
                                            // guest paths below do the opposite.
                                            ViewVisibility.show(binding.memberGroup as Group)
                                            ViewVisibility.hide(binding.guestGroup as Group)
                                        }
                                    }
                                }
                            }
                        } else {
                            val fragment = parent.b as SelectTicketsFragment?
                            if (fragment != null) {
                                val binding = fragment.binding
                                if (binding != null) {
                                    ViewVisibility.hide(binding.memberGroup as Group)
                                    ViewVisibility.show(binding.guestGroup as Group)
                                }
                            }
                        }
                    }
                } else {
                    // This is the guest view for a missing or blank token, and the account
                    // argument is not looked at here.
                    val fragment = parent.b as SelectTicketsFragment?
                    if (fragment != null) {
                        val binding = fragment.binding
                        if (binding != null) {
                            ViewVisibility.hide(binding.memberGroup as Group)
                            ViewVisibility.show(binding.guestGroup as Group)
                        }
                    }
                }
            }
        }
    }
}
