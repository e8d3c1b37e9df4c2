package app.ui4

import android.view.ViewGroup
import app.models.HomeSection
import app.recycler.RecyclerAdapter
import app.recycler.RecyclerViewHolder
import app.views.inflate
import com.cytatro.R

/**
 * Un adapter for watching information about sections.
 *
 * @property sections A reference to the sections that this will manage.
 * @property listener A listener for detecting click events.
 */
class ProfileSectionAdapter(listSections: List<HomeSection>, val listener: (HomeSection) -> Unit) : RecyclerAdapter() {
    /**
     * The list is held as given and not copied. getItemCount reads it on every call.
     */
    val sections = listSections
    // Index of the highlighted section
    var selectedIndex = 0

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = group.inflate(R.layout.item_section)
        val item = ButtonHolder(view)
        // button is assigned here, before any bind reads it.
        item.button = view.findViewById(R.id.button_item)
        return item
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder as ButtonHolder
        
        holder.button.text = holder.button.context.getText(sections[position].titleResId)
        holder.button.isSelected = position == selectedIndex
        // The click carries the row position and code 2.
        holder.button.setOnClickListener(ItemClickListener2(this, position, 2))
    }
}
