/*
 * Shows CategoryItem rows in a ListAdapter, each bound to a view from ItemCategoryFilterBinding
 * held by a HyphenatedTextHolder. On each bind, the item's selection flag picks the background
 * tint, which icon URL to load and the text color, so selected and unselected rows differ in all
 * three. Submitted lists are compared with the shared DIFF_CALLBACK. Taps on the icon go through
 * an ActionClickListener that carries the holder's owner and the item.
 */
package app.ui4

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemCategoryFilterBinding
import app.dispatch2.ActionClickListener
import app.graphics.BlendModeHelper
import app.imaging.LazyFactory
import app.utils.LiveDataUtils
import app.views.ViewUtils
import com.cytatro.R

class CategoryAdapter(
    val onItemClick: (String) -> Unit
) : ListAdapter<CategoryItem, HyphenatedTextHolder>(DIFF_CALLBACK) {

    /**
     * Crea el ViewHolder con imageView y textView
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HyphenatedTextHolder {
        // The holder keeps this adapter as its owner, and onBindViewHolder later passes that owner
        // to the icon's click listener.
        return HyphenatedTextHolder(
            this,
            ItemCategoryFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: HyphenatedTextHolder, position: Int) {
        val item = currentList[position]
        val id = item.id
        val selected = item.isSelected
        val binding = holder.binding
        val owner = holder.owner
        val rootLayout = binding.rootView
        val nameText = binding.nameText
        val imageView = binding.imageView
        val context = rootLayout.context
        // Color.parseColor throws for a value it cannot read, such as "#12" or an unknown color
        // name; runCatching turns any such failure into the theme's buttonPrimaryBackgroundColor,
        // while "#FF0000" yields 0xFFFF0000.
        val parsed = runCatching {
            Color.parseColor(item.colorHex)
        }
        val fallback = ViewUtils.resolveAttribute(context, R.attr.buttonPrimaryBackgroundColor).data
        val color = parsed.getOrDefault(fallback)
        if (selected) {
            // ── Item seleccionado ──────────────────────────────────────────
            val background = rootLayout.background
            val colorFilter: ColorFilter? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val blendMode = BlendModeHelper.blendModeOf(6)
                if (blendMode != null) {
                    BlendModeHelper.createColorFilter(color, blendMode)
                } else {
                    null
                }
            } else {
                val filterMode = LiveDataUtils.porterDuffModeOf(6)
                if (filterMode != null) {
                    PorterDuffColorFilter(color, filterMode)
                } else {
                    null
                }
            }
            // When the helper returns no mode, the filter is set to null, which also drops any
            // tint left from a previous bind.
            background.colorFilter = colorFilter

        } else {
            // ── Item no seleccionado ──────────────────────────────────────────
            val background = rootLayout.background
            // Holders are recycled, so the tint from a selected item has to be cleared here or it
            // would carry over to this row.
            background.clearColorFilter()
        }
        if (id == "com.cytatro.CandyBarCategoryViewModel.FAV_ID") {
            imageView.setImageResource(R.drawable.ic_candy_detail_fav_unselected)
        } else {
            val url = if (selected) {
                item.iconSelectedUrl
            } else {
                item.iconUnselectedUrl
            }
            // A null URL sets a transparent image, so a recycled view does not keep the previous
            // item's icon.
            if (url != null) {
                LazyFactory.loadImage(imageView, url, R.drawable.cytatro_placeholder)
            } else {
                imageView.setImageResource(android.R.color.transparent)
            }
        }
        imageView.setOnClickListener(ActionClickListener(13, owner, item))
        nameText.text = if (id == "com.cytatro.CandyBarCategoryViewModel.FAV_ID") {
            context.getString(R.string.candy_favorites)
        } else {
            item.name
        }
        val attrRes = if (selected) {
            R.attr.textColorTertiary
        } else {
            R.attr.textColorPrimary
        }
        // The same resolved color also tints the icon, including the fixed favorites drawable and
        // loaded images, so icon and label always match.
        val textColor = ViewUtils.resolveAttribute(context, attrRes).data
        nameText.setTextColor(textColor)
        imageView.imageTintList = ColorStateList.valueOf(textColor)
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<CategoryItem>(6)
    }
}
