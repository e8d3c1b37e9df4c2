/*
 * Binds loop package cards from a plain list that callers assign directly. onCreateViewHolder
 * inflates item_loop_package_info, finds each required child view and throws at once, naming the
 * view, if one is missing. It then wraps the found views in a MovieDetailBinding2.
 * onBindViewHolder fills name, description and price, then wires two click listeners built from
 * the package model and the holder's owner. Since items are read by position, packages must not
 * change between getItemCount and binding without the adapter being told.
 */
package app.ui4

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.cytatro.R
import com.teldarex.trinum.trinumdal.models.LoopPackageModel
import app.databinding.MovieDetailBinding2
import app.loop.LoopInscriptionCallback
import app.views.ViewUtils
import app.text.SpannableUtils

class LoopPackageAdapter(
    val buyListener: LoopInscriptionCallback,
    val benefitsListener: LoopInscriptionCallback
) : RecyclerView.Adapter<LoopPackageHolder>() {

    var packages: List<LoopPackageModel> = emptyList()

    override fun getItemCount(): Int = packages.size

    override fun onBindViewHolder(holder: LoopPackageHolder, position: Int) {
        val model = packages[position]
        val binding = holder.binding
        val owner = holder.owner
        (binding.textMovieTitle as AppCompatTextView).text = model.name
        (binding.imageviewMoviePoster as AppCompatTextView).text = model.description
        // The model price is in hundredths, so 12950 reaches formatPrice as 129.5 before being
        // placed into the loop_levels_price string.
        val price = SpannableUtils.formatPrice(model.price / 100.0)
        (binding.textMovieRating as AppCompatTextView).text =
            holder.itemView.context.getString(R.string.loop_levels_price, price)
        (binding.textMovieInfo as AppCompatTextView).setOnClickListener(LoopPackageClickListener(model, owner))
        (binding.buttonMovieTrailer as AppCompatButton).setOnClickListener(LoopPackageClickListener(owner, model))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): LoopPackageHolder {
        val view = ViewUtils.inflate(group, R.layout.item_loop_package_info)
        val button = ViewBindings.findChildViewById<View>(view, R.id.button_buy_loop_package) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.button_buy_loop_package))
        val seeMoreView = ViewBindings.findChildViewById<View>(view, R.id.button_item_loop_info_package_see_more_benefits) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.button_item_loop_info_package_see_more_benefits))
        // This view and the duration view are looked up only to make sure they exist. Neither is
        // kept in the binding.
        ViewBindings.findChildViewById<View>(view, R.id.text_item_loop_info_package_image) as EmojiAppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.text_item_loop_info_package_image))
        ViewBindings.findChildViewById<View>(view, R.id.text_item_loop_package_info_duration) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.text_item_loop_package_info_duration))
        val priceView = ViewBindings.findChildViewById<View>(view, R.id.text_item_loop_package_info_price) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.text_item_loop_package_info_price))
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.text_item_loop_package_info_title) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.text_item_loop_package_info_title))
        val termsView = ViewBindings.findChildViewById<View>(view, R.id.text_loop_package_terms_and_conditions) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.text_loop_package_terms_and_conditions))
        // Only the button, see-more, price, title and terms views are passed to the binding.
        val binding = MovieDetailBinding2(view as ConstraintLayout, button, seeMoreView, priceView, titleView, termsView, 6)
        return LoopPackageHolder(this, binding)
    }
}
