/*
 * Holds the filter text view, which is looked up once when the holder is built; both
 * FilterSectionAdapter layouts must contain it.
 */
package app.ui4

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R

class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val filterText: TextView

    init {
        val textView = view.findViewById<TextView>(R.id.text_item_movie_filter)
        this.filterText = textView
    }
}
