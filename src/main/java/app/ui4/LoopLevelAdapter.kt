/*
 * Lists loop level options, each row showing a name, an icon, a price, a benefits sublist and two
 * clickable views. View holders get a binding assembled by hand from item_loop_level_info. Binding
 * then fills it from a ProcedureOptionViewModel, wiring one text view's click to ClickDispatcher
 * and the button's click to an ActionClickListener that carries the holder's owner.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.ProcedureOptionViewModel
import app.databinding.FeaturedMovieBinding
import app.dispatch2.ActionClickListener
import app.dispatch2.ClickDispatcher
import app.text.SpannableUtils
import androidx.viewbinding.ViewBindings
import com.cytatro.R

class LoopLevelAdapter(
    val onOptionSelected: (ProcedureOptionViewModel) -> Unit
) : RecyclerView.Adapter<CheckoutSummaryHolder>() {

    var options: List<ProcedureOptionViewModel> = emptyList()

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutSummaryHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_loop_level_info,
            parent,
            false
        )

        // Id of the first child view that could not be found
        var missingId = R.id.button_item_loop_info_level_option_select
        // Each step sets missingId before its lookup, so a failed lookup names exactly that view
        // in the exception; the lookups are nested, so later views are searched only once earlier
        // ones exist.
        val selectButton = ViewBindings.findChildViewById(
            view,
            R.id.button_item_loop_info_level_option_select
        ) as AppCompatButton?
        if (selectButton != null) {
            missingId = R.id.button_item_loop_info_level_see_more_benefits
            val seeMoreButton = ViewBindings.findChildViewById(
                view,
                R.id.button_item_loop_info_level_see_more_benefits
            ) as AppCompatTextView?
            if (seeMoreButton != null) {
                missingId = R.id.recycler_item_loop_info_level_benefits
                val benefitsList = ViewBindings.findChildViewById(
                    view,
                    R.id.recycler_item_loop_info_level_benefits
                ) as RecyclerView?
                if (benefitsList != null) {
                    missingId = R.id.text_item_loop_info_level_image
                    val imageText = ViewBindings.findChildViewById(
                        view,
                        R.id.text_item_loop_info_level_image
                    ) as EmojiAppCompatTextView?
                    if (imageText != null) {
                        missingId = R.id.text_item_loop_level_info_duration
                        // The duration view must exist, but it is not kept in the binding.
                        if ((ViewBindings.findChildViewById(
                                view,
                                R.id.text_item_loop_level_info_duration
                            ) as AppCompatTextView?) != null
                        ) {
                            missingId = R.id.text_item_loop_level_info_price
                            val priceText = ViewBindings.findChildViewById(
                                view,
                                R.id.text_item_loop_level_info_price
                            ) as AppCompatTextView?
                            if (priceText != null) {
                                missingId = R.id.text_item_loop_level_info_title
                                val titleText = ViewBindings.findChildViewById(
                                    view,
                                    R.id.text_item_loop_level_info_title
                                ) as AppCompatTextView?
                                if (titleText != null) {
                                    // The root must be a ConstraintLayout, and the seven views go
                                    // to the binding constructor in this fixed order.
                                    val binding = FeaturedMovieBinding(
                                        view as ConstraintLayout,
                                        selectButton,
                                        seeMoreButton,
                                        benefitsList,
                                        imageText,
                                        priceText,
                                        titleText
                                    )
                                    return CheckoutSummaryHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName supplies the full resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: CheckoutSummaryHolder, position: Int) {
        val headerText = options[position]
        // Binding fields are cast back to widget types below, so each field must hold the view
        // type it is cast to, or the bind throws ClassCastException.
        val binding = holder.binding
        val adapter = holder.owner

        (binding.imageHomePosterFeaturedMovie as AppCompatTextView).setText(headerText.name)
        (binding.buttonFeaturedMovieTrailer as EmojiAppCompatTextView).setText(headerText.icon)

        // The price is divided by 100 before formatting, so a stored 1500 is shown as 15 in the
        // loop_levels_price string.
        val price = SpannableUtils.formatPrice(headerText.price / 100)
        (binding.layoutFeaturedMovie as AppCompatTextView).setText(
            holder.itemView.context.getString(R.string.loop_levels_price, price)
        )

        (binding.textFeaturedMovieTitle as AppCompatTextView).setOnClickListener(ClickDispatcher(headerText, 20))

        // A new benefits adapter is made on every bind, so a recycled row never shows a previous
        // option's benefits.
        val benefitsAdapter = OptionsAdapter(0)
        (binding.textFeaturedMovie as RecyclerView).adapter = benefitsAdapter
        val newBenefits = headerText.benefits
        // The list is cast to ArrayList and refilled in place, so any other list type would throw
        // here.
        val items = benefitsAdapter.items as ArrayList<Any?>
        items.clear()
        items.addAll(newBenefits)
        benefitsAdapter.notifyDataSetChanged()

        (binding.buttonFeaturedMovieBuy as AppCompatButton).setOnClickListener(ActionClickListener(25, adapter, headerText))
    }
}
