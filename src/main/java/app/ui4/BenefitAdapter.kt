/*
 * Shows the IE benefit cards held in the mutable benefits list, tinting each card with the colour
 * for userLevel and loading its thumbnail. Callers fill benefits and set userLevel. getItemCount
 * and onBindViewHolder read both fields directly, so a change appears only on rows bound after it.
 */
package app.ui4

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import app.views.inflateView
import app.cinema.model.SubscriptionCardViewModel
import app.cinema.model.UserLevel
import app.dispatch2.ActionClickListener
import app.imaging.LazyFactory
import app.recycler.RecyclerAdapter
import app.recycler.RecyclerViewHolder
import app.screens.IeBenefitsFragment
import app.viewutil.levelColor
import com.cytatro.R

/**
 * Un adapter for watching information about benefits of the IE program.
 *
 * @param listener A listener for detecting click on this item.
 */
class BenefitAdapter(val listener: IeBenefitsFragment) : RecyclerAdapter() {
    val benefits = mutableListOf<SubscriptionCardViewModel>()
    var userLevel: UserLevel = UserLevel.BASIC

    override fun getItemCount(): Int = benefits.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder as BenefitHolder
        val item = benefits[position]

        // The tint below uses a safe cast, so a root view that is not a ConstraintLayout keeps its
        // own background.
        val itemView = holder.itemView

        (itemView as? ConstraintLayout)?.backgroundTintList =
                ColorStateList.valueOf(userLevel.levelColor(itemView.context))

        // The thumbnail is loaded only when imageUrl is a valid URL, and LazyFactory is given
        // thumbUrl with the placeholder drawable.
        if (URLUtil.isValidUrl(item.imageUrl)) {
            LazyFactory.loadImage(holder.benefitImage, item.thumbUrl, R.drawable.cytatro_placeholder)
        }

        itemView.setOnClickListener(ActionClickListener(23, holder.owner, item))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = group.inflateView(R.layout.item_ie_benefit)
        return BenefitHolder(this, view)
    }
}
