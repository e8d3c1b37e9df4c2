/*
 * Lists TicketTypeViewModel rows, each showing a name, a price, an optional description, the
 * chosen quantity and two buttons. tickets is replaced as a whole and read by position. Each bind
 * rebuilds the button listeners with the holder's owner, passing 0 for singleView and 1 for
 * noneView.
 */
package app.ui4

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.checkout4.SelectTicketsFragment
import app.cinema.model.TicketTypeViewModel
import app.recycler.RecyclerAdapter
import app.recycler.RecyclerViewHolder
import app.text.SpannableUtils
import app.views.inflate
import com.cytatro.R

/**
 * Un adapter para la lista de [TicketTypeViewModel].
 */
class TicketAdapter(val listener: SelectTicketsFragment) : RecyclerAdapter() {
    var tickets: List<TicketTypeViewModel> = listOf()

    override fun getItemCount(): Int = tickets.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = group.inflate(R.layout.item_checkout_select_ticket)
        return CheckoutTicketHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder as CheckoutTicketHolder
        val item = tickets[position]

        val itemView = holder.itemView
        val binding = holder.binding
        val listener = holder.owner

        // The binding's variant 3: quantity, remove and add buttons, description, price and name.
        val countView = binding.imageHomePosterFeaturedMovie as TextView
        val noneView = binding.buttonFeaturedMovieTrailer
        val singleView = binding.buttonFeaturedMovieBuy

        val descriptionView = binding.textFeaturedMovieTitle as TextView
        val priceView = binding.layoutFeaturedMovie as TextView
        val nameView = binding.textFeaturedMovie as TextView

        countView.text = item.quantity.toString()
        // A zero quantity disables the count view, and the same test disables noneView below.
        countView.isEnabled = item.quantity != 0

        val price = item.priceValue
        // Both a null price and 0.0 show the free string. Any other value, for example 85.0, goes
        // through SpannableUtils.formatPrice into the ticket_price format.
        priceView.text = if (price != null && price != 0.0) {
            itemView.context.getString(R.string.ticket_price, SpannableUtils.formatPrice(price))
        } else {
            itemView.context.getString(R.string.ticket_price_free)
        }

        nameView.text = item.name

        // A null, empty or whitespace-only description is set to GONE, so the view takes no space
        // in the layout.
        descriptionView.visibility = when {
            item.description.isNullOrBlank() -> View.GONE
            else -> View.VISIBLE
        }
        descriptionView.text = item.description

        // singleView follows the ticket's active flag regardless of the quantity.
        singleView.isEnabled = item.active
        noneView.isEnabled = item.quantity != 0

        singleView.setOnClickListener(TicketClickListener(listener, item, 0))
        noneView.setOnClickListener(TicketClickListener(listener, item, 1))
    }
}
