/*
 * Lists filter rows along with their section headers, telling them apart by a Selectable type of
 * "HEADER". Headers get their own view type and layout and only show a name. Other rows show their
 * selection and send taps through ClickHandler kind 0 to onFilterClick.
 */
package app.ui4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.views.inflate
import app.camera2.FilterClickListener
import app.filters.Selectable
import com.cytatro.R

class FilterSectionAdapter(
    val onFilterClick: FilterClickListener
) : RecyclerView.Adapter<FilterViewHolder>() {

    /**
     * Every entry must be a Selectable or binding throws ClassCastException, and assigning a new
     * list does not notify the adapter.
     */
    var items: List<Any> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val selectable = item as Selectable
        return if (selectable.type == "HEADER") 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = if (viewType == 1) {
            inflate(parent, R.layout.item_simple_filter_header)
        } else {
            inflate(parent, R.layout.item_movie_filter)
        }
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        val selectable = item as Selectable

        holder.filterText.text = selectable.name

        // Headers return before a listener is set, and because they use their own view type, a
        // recycled header never carries a filter row's listener.
        if (selectable.type == "HEADER") return

        val itemView = holder.itemView
        itemView.isSelected = selectable.isSelected
        itemView.setOnClickListener(ClickHandler(0, this, selectable))
    }
}
