/*
 * Shows filter sections, each a title over a horizontally scrolling row of option buttons. Each
 * bind sets up the section's inner RecyclerView with a layout manager, spacing and a
 * FilterButtonAdapter.
 */
package app.ui4

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import filters.SectionItem
import app.events.RtlEdgeSpacingDecoration
import app.views.ViewUtils

class FilterButtonSectionAdapter : RecyclerView.Adapter<SectionHolder>() {

    /**
     * items must be assigned before the first layout. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<SectionItem>

    /**
     * Reads items, so this throws until they are assigned; assigning items notifies nothing on its
     * own.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = items[position]
        holder.titleView.text = section.title
        val recycler = holder.recyclerView
        // The inner options row scrolls horizontally and is not reversed.
        recycler.layoutManager =
            LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
        val dimensionPixelSize = holder.itemView.resources.getDimensionPixelSize(R.dimen.Margin_Small)
        // Any decoration already present, of whatever kind, stops this one from being added, so
        // rebinding a recycled holder doesn't stack spacing.
        if (recycler.itemDecorationCount == 0) {
            recycler.addItemDecoration(RtlEdgeSpacingDecoration(dimensionPixelSize))
        }
        val listener = section.listener
        // A section without a listener gets no button adapter from this bind.
        if (listener != null) {
            val options = section.items
            recycler.adapter = FilterButtonAdapter(options, listener, false)
        } else {
            // Clearing the adapter keeps a recycled holder from showing the previous section's
            // buttons.
            recycler.adapter = null
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): SectionHolder {
        val view = ViewUtils.inflate(group, R.layout.item_filter_section)
        val holder = SectionHolder(view)
        // The holder's two views are filled in here, after it is constructed, and every bind reads
        // them.
        holder.titleView = view.findViewById<TextView>(R.id.text_section_filter_name)
        holder.recyclerView = view.findViewById<RecyclerView>(R.id.recycler_section_filter)
        return holder
    }
}
