/*
 * Binds the ticket selection screen from a view that is already inflated. bind casts that view to
 * LinearLayout, and each property then looks its view up by ID while the object is being built.
 * Kotlin runs property initializers in declaration order, so the first missing ID stops
 * construction with a NullPointerException that names that ID, and no binding is returned. The
 * points and passes items each get their own StatItemBinding.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cytatro.R

/** The ticket selection step (fragment_checkout_select_tickets); SelectTicketsFragment binds it. */
class FragmentSelectTicketsBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * findViewById returns null when no view has the ID. The elvis operator throws instead, so
     * every property can have a non-null type, and getResourceName turns the numeric ID into a
     * readable name for the message.
     */
    private fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    val recyclerGeneral: RecyclerView = find(R.id.recycler_general)
    val recyclerBenefits: RecyclerView = find(R.id.recycler_benefits)
    val promotionDisclaimer: TextView = find(R.id.promotion_disclaimer)
    val footerLoginCard: CardView = find(R.id.footer_login_card)
    val footerIeText: TextView = find(R.id.footer_ie_text)
    val unlinkIeText: TextView = find(R.id.unlink_ie_text)
    val continueButton: AppCompatTextView = find(R.id.text_select_tickets_continue)
    val hintGroup: Group = find(R.id.group_select_tickets_hint)
    val ticketEmptyLabel: AppCompatTextView = find(R.id.text_select_tickets_benefits_label)
    val footerTitle: AppCompatTextView = find(R.id.text_select_tickets_footer_title)
    /**
     * find returns the item's root view and hands it to StatItemBinding.bind. A missing item ID
     * therefore throws inside find, before bind is ever reached.
     */
    val pointsItem: StatItemBinding = StatItemBinding.bind(find(R.id.item_select_tickets_points))
    val passesItem: StatItemBinding = StatItemBinding.bind(find(R.id.item_select_tickets_passes))
    val messageText: AppCompatTextView = find(R.id.text_select_tickets_message)
    val memberGroup: Group = find(R.id.group_select_tickets_member)
    val guestGroup: Group = find(R.id.group_select_tickets_guest)

    /**
     * The cast throws ClassCastException for a view that is not a LinearLayout, before any lookup
     * runs.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentSelectTicketsBinding = FragmentSelectTicketsBinding(view as LinearLayout)
    }
}
