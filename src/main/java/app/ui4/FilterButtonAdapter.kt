/*
 * Shows each Selectable as a button whose text and selected state come from items, and reports
 * taps through ItemClickListener2 kind 0 to itemListener. When billboardStyle is set, every button
 * gets the billboard background and text color selector at the time its holder is created.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.events.OnItemSelectedListener
import app.filters.Selectable
import com.cytatro.R
import androidx.core.content.ContextCompat as ColorCompat

class FilterButtonAdapter(
    filterItems: List<Selectable>,
    val itemListener: OnItemSelectedListener<Selectable>,
    val billboardStyle: Boolean
) : RecyclerView.Adapter<SecondaryButtonHolder>() {

    /**
     * Replacing items does not notify the adapter, so the caller must do that; click listeners
     * only resolve items[position] when a button is tapped.
     */
    @JvmField
    var items: List<Selectable> = filterItems

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryButtonHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_button_red_white, parent, false)
        if (billboardStyle) {
            v.setBackgroundResource(R.drawable.selector_background_button_day_cinema_billboard)
            (v as AppCompatButton).setTextColor(
                ColorCompat.getColorStateList(
                    parent.context,
                    R.color.selector_item_filter_cinema_billboard
                )
            )
        }
        val holder = SecondaryButtonHolder(v)
        holder.button = v.findViewById(R.id.button_item)
        return holder
    }

    override fun onBindViewHolder(holder: SecondaryButtonHolder, position: Int) {
        val btn = holder.button
        btn.text = items[position].name
        btn.isSelected = items[position].isSelected
        btn.setOnClickListener(ItemClickListener2(this, position, 0))
    }
}
