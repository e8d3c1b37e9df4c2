/*
 * Builds and binds one block's product rows. onCreateViewHolder inflates the product layout and
 * packs its views into a StepperFormBinding. onBindViewHolder fills in the name, price and
 * thumbnail and decides which buttons show. Each button's listener gets the row's item, this
 * adapter and the button's number, so the flags and callbacks held here serve every row. Rows are
 * diffed by ItemDiffCallback kind 4.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.databinding.StepperFormBinding
import app.imaging.LazyFactory
import app.viewutil.ViewVisibility
import com.cytatro.R

/**
 * The candy products of one block (nested in CandyBlockHolder). Each row's buttons go through
 * CandyItemClickListener: 0 favourite, 1 edit, 2 remove, 3 the row itself, 4 add.
 */
class CandyAdapter(
    @JvmField val showAddButton: Boolean,
    @JvmField val onAddClick: (String) -> Unit,
    @JvmField val onRemoveClick: (String) -> Unit,
    @JvmField val onEditClick: (String) -> Unit,
    @JvmField val onFavoriteClick: (Any?, Any?) -> Any?
) : ListAdapter<CandyItem, ConstraintHolder>(ItemDiffCallback<CandyItem>(4)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstraintHolder {
        // The row layout's root must be a ConstraintLayout, or this cast throws.
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_candy_bar_product, parent, false) as ConstraintLayout
        // Slots: thumb, favourite, add, edit, remove, then name and price as the two texts.
        val binding = StepperFormBinding(
            root,
            root.findViewById<AppCompatImageView>(R.id.image_candy_product_thumb),
            root.findViewById<AppCompatImageButton>(R.id.button_candy_product_fav),
            root.findViewById<AppCompatButton>(R.id.button_candy_product_add),
            root.findViewById<AppCompatButton>(R.id.button_candy_product_edit),
            root.findViewById<AppCompatButton>(R.id.button_candy_product_remove),
            null,
            root.findViewById<AppCompatTextView>(R.id.text_candy_product_name),
            root.findViewById<AppCompatTextView>(R.id.text_candy_product_price),
            11
        )
        return ConstraintHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ConstraintHolder, position: Int) {
        val item = getItem(position)
        // By the slot order below, stepTitle holds the name and stepSubtitle the price. nextButton
        // is the thumbnail, inputName the favourite, inputExtra add, inputPhone edit and
        // inputEmail remove.
        val binding = holder.binding
        binding.stepTitle.text = item.name
        binding.stepSubtitle.text = item.price
        // nextButton is the thumbnail image view, cast back from the binding's slot.
        LazyFactory.loadImage(binding.nextButton as AppCompatImageView, item.thumbUrl, R.drawable.cytatro_placeholder)
        val favorite = binding.inputName
        ViewVisibility.setVisible(favorite, showAddButton)
        // The selection is set on every bind, so a recycled row never keeps another product's
        // favourite mark.
        favorite.isSelected = item.isFavorite
        // Add shows only in the buying variant and only while the product is out of the cart; edit
        // and remove show only while it is in. Example: showAddButton true with isInCart false
        // shows favourite and add; isInCart true shows favourite, edit and remove.
        ViewVisibility.setVisible(binding.inputExtra, showAddButton && !item.isInCart)
        ViewVisibility.setVisible(binding.inputPhone, item.isInCart)
        ViewVisibility.setVisible(binding.inputEmail, item.isInCart)
        // Listeners are replaced on each bind so that they carry this row's current item; their
        // numbers match the list in the class comment.
        favorite.setOnClickListener(CandyItemClickListener(item, this, 0))
        binding.inputPhone.setOnClickListener(CandyItemClickListener(item, this, 1))
        binding.inputEmail.setOnClickListener(CandyItemClickListener(item, this, 2))
        binding.root.setOnClickListener(CandyItemClickListener(item, this, 3))
        binding.inputExtra.setOnClickListener(CandyItemClickListener(item, this, 4))
    }
}
