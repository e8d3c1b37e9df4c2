package app.ui4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.ShowTypeItem
import app.viewutil.ViewVisibility
import app.views.ViewUtils
import com.cytatro.R

/**
 * The ribbons of a movie's show types, one per item: its name in the colours of its sale type.
 * Assigning items sends no change notification on its own.
 */
class MovieRibbonAdapter : RecyclerView.Adapter<RibbonViewHolder>() {
    var items: List<ShowTypeItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RibbonViewHolder =
        RibbonViewHolder(ViewUtils.inflate(parent, R.layout.item_movie_ribbon))

    override fun onBindViewHolder(holder: RibbonViewHolder, position: Int) {
        val item = items[position]
        val style = item.resolveSaleType()
        val ribbon = holder.ribbonText
        ribbon.text = item.typeName
        ribbon.setTextColor(ViewVisibility.resolveAttribute(ribbon.context, style.textColorAttr).data)
        ribbon.setBackgroundColor(ViewVisibility.resolveAttribute(ribbon.context, style.backgroundColorAttr).data)
    }
}
