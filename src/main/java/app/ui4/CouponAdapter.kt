/*
 * Shows coupons as rows with a thumbnail, a redeem-by date and a colored status label.
 * onCreateViewHolder inflates the row and wraps its three child views in a NowSettingsBinding,
 * which a ContainerHolder holds together with this adapter. onBindViewHolder fills those views
 * from a CouponViewModel and sets a row click listener that receives the holder's owning adapter
 * and the item.
 */
package app.ui4

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cinema.model.CouponViewModel
import app.dispatch2.ActionClickListener
import app.image.loadImage
import com.cytatro.R
import java.util.Locale
import layouts.NowSettingsBinding

class CouponAdapter(val onCouponClick: (CouponViewModel) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, parent, false)
        // id always holds the view currently being looked up, so when the chain stops the
        // exception names the first missing view. For example, a found thumbnail with missing
        // activation text reports text_coupon_activation_date.
        var id = R.id.image_coupon_thumb
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_coupon_thumb)
        if (image != null) {
            id = R.id.text_coupon_activation_date
            val activationDate =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_coupon_activation_date)
            if (activationDate != null) {
                id = R.id.text_coupon_date_state
                val dateState =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_coupon_date_state)
                if (dateState != null) {
                    val layout = view as ConstraintLayout
                    val binding = NowSettingsBinding(layout, image, activationDate, dateState, 8)
                    return ContainerHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ContainerHolder
        val item = currentList[position] as CouponViewModel
        val binding = h.binding
        val adapter = h.owner
        val imageUrl = item.imageUrl
        if (imageUrl != null) {
            (binding.firstView as AppCompatImageView).loadImage(imageUrl, R.drawable.cytatro_placeholder)
        }
        val dateText = binding.secondView as AppCompatTextView
        val stateText = binding.thirdView as AppCompatTextView
        val root = binding.root as ConstraintLayout
        val context = root.context
        // Locale.US makes the month abbreviation English whatever the device locale, for example
        // 07/Mar/25.
        val redeemDate = item.redeemDateLimit.toString("dd/MMM/YY", Locale.US)
        dateText.text = context.getString(R.string.coupon_item_redeem_date, redeemDate)
        val state = item.status
        // A null status leaves the label's text and tint unchanged.
        if (state != null) {
            stateText.text = state.text
            // If parseColor cannot read the string, or anything else fails, the result is null and
            // the current tint stays instead of the bind crashing. "#FF8800" tints the label
            // orange, while an unreadable value is ignored.
            val color = runCatching { Color.parseColor(state.colorHex) }.getOrNull()
            if (color != null) {
                stateText.backgroundTintList = ColorStateList.valueOf(color)
            }
        }
        root.setOnClickListener(ActionClickListener(17, adapter, item))
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback<Any>(8)
    }
}
