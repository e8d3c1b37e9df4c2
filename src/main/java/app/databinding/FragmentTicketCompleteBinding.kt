/*
 * Binds the ticket screen around a NestedScrollView root that the caller supplies, looking up each
 * view by ID in a property initializer while the object is constructed. The initializers run top
 * to bottom, so construction stops at the first ID that has no view and throws a
 * NullPointerException carrying that ID's resource name. A binding that exists therefore has every
 * field filled. The disclaimer button is wrapped in its own SimpleFrameBinding. No bind factory
 * exists here, so callers must pass a NestedScrollView themselves.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cytatro.R

/** The ticket screen (fragment_ticket_complete); TicketCompleteFragment binds it to its view. */
class FragmentTicketCompleteBinding(private val rootView: NestedScrollView) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView

    /**
     * The helper throws rather than returning null, so the properties below can be non-null types.
     * getResourceName turns the numeric ID into its package:type/name form for the message.
     */
    private fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    /**
     * Each lookup searches the whole tree under rootView and takes the first match in traversal
     * order. A layout that repeats an ID therefore binds only one of its copies.
     */
    val movieHeader: TextView = find(R.id.movie_header)
    val movieTitle: TextView = find(R.id.movie_title)
    val movieTitleAlternative: TextView = find(R.id.movie_title_alternative)
    val moviePurchaseSubtitle: TextView = find(R.id.movie_purchase_subtitle)
    val posterImage: ImageView = find(R.id.poster_image)
    val qrCodeContainer: FrameLayout = find(R.id.qr_code_container)
    val qrCodeImage: ImageView = find(R.id.qr_code_image)
    val qrCodeExpandedImage: ImageView = find(R.id.qr_code_expanded_image)
    val addedSeats: TextView = find(R.id.added_seats)
    val addedSeatsLabel: TextView = find(R.id.added_seats_label)
    /**
     * The row fields are typed as plain View, so callers can toggle their visibility but need a
     * cast for anything layout-specific.
     */
    val sessionIdRow: View = find(R.id.session_id_row)
    val cinemaCaption: TextView = find(R.id.cinema_caption)
    val movieSessionIdLabel: TextView = find(R.id.movie_session_id_label)
    val movieSessionId: TextView = find(R.id.movie_session_id)
    val dateCaption: TextView = find(R.id.date_caption)
    val movieAuditorium: TextView = find(R.id.movie_auditorium)
    val timeCaption: TextView = find(R.id.time_caption)
    val movieAuditoriumLabel: TextView = find(R.id.movie_auditorium_label)
    val formatRow: View = find(R.id.format_row)
    val formatCaption: TextView = find(R.id.format_caption)
    val movieFormatLabel: TextView = find(R.id.movie_format_label)
    val auditoriumRow: View = find(R.id.auditorium_row)
    val auditoriumCaption: TextView = find(R.id.auditorium_caption)
    val movieFormat: TextView = find(R.id.movie_format)
    val seatsRow: View = find(R.id.seats_row)
    val seatsCaption: TextView = find(R.id.seats_caption)
    val addedCandiesLabel: TextView = find(R.id.added_candies_label)
    val seatsExplanation: TextView = find(R.id.seats_explanation)
    val ticketsCaption: TextView = find(R.id.tickets_caption)
    val movieSeats: TextView = find(R.id.movie_seats)
    val ticketsPriceRow: View = find(R.id.tickets_price_row)
    val movieSessionLabel: TextView = find(R.id.movie_session_label)
    val movieTheaterLabel: TextView = find(R.id.movie_theater_label)
    val candyHeader: TextView = find(R.id.candy_header)
    val candyCompleteHeader: TextView = find(R.id.candy_complete_header)
    val candyOrderHeader: TextView = find(R.id.candy_order_header)
    val movieSession: TextView = find(R.id.movie_session)
    val addedCandies: TextView = find(R.id.added_candies)
    /**
     * This class sets no adapter or layout manager on the list. The caller must set both before
     * any items show.
     */
    val candyBarOrdersRecycler: RecyclerView = find(R.id.candy_bar_orders_recycler)
    val candiesCaption: TextView = find(R.id.candies_caption)
    val movieSeatsLabel: TextView = find(R.id.movie_seats_label)
    val subtotalCaption: TextView = find(R.id.subtotal_caption)
    val moviePoster: TextView = find(R.id.movie_poster)
    val discountCaption: TextView = find(R.id.discount_caption)
    val totalDiscountPriceLabel: TextView = find(R.id.total_discount_price_label)
    val totalDiscountPrice: TextView = find(R.id.total_discount_price)
    val totalPriceLabel: TextView = find(R.id.total_price_label)
    val totalPrice: TextView = find(R.id.total_price)
    val totalCaption: TextView = find(R.id.total_caption)
    val totalMoneyLabel: TextView = find(R.id.total_money_label)
    val chargedCaption: TextView = find(R.id.charged_caption)
    val movieTheater: TextView = find(R.id.movie_theater)
    val disclaimerCaption: TextView = find(R.id.disclaimer_caption)
    val addedCandiesShownLabel: TextView = find(R.id.added_candies_shown_label)
    /**
     * find resolves disclaimer_button, and SimpleFrameBinding wraps that view through its
     * constructor. The wrapper is built eagerly along with the rest, so a missing ID throws at
     * this line.
     */
    val disclaimerButton: SimpleFrameBinding = SimpleFrameBinding(find(R.id.disclaimer_button))
    /**
     * This is the last initializer, so the close button is looked up only after every earlier view
     * has been found.
     */
    val closeButton: TextView = find(R.id.button_ticket_close)
}
