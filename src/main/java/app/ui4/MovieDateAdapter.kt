package app.ui4

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.MovieSessionDateViewModel
import app.events.DayItemListener
import app.views.ViewUtils
import com.cytatro.R

/**
 * The movie screen's days (MovieSessionDateViewModel), the selected one marked. A tap goes through
 * ItemClickListener2 (kind 1): it hands the position to onDateSelected, makes it the screen's day
 * through listener and moves the mark. Assigning dates sends no change notification on its own.
 */
class MovieDateAdapter(
    val listener: DayItemListener,
    val onDateSelected: (Int) -> Unit,
) : RecyclerView.Adapter<MovieDateAdapter.DayHolder>() {
    var dates: List<Any?> = emptyList()
    var selectedPosition = 0

    class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayText: TextView = view.findViewById(R.id.text_movie_day)
    }

    override fun getItemCount(): Int = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
        DayHolder(ViewUtils.inflate(parent, R.layout.item_movie_day))

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val date = dates[position] as MovieSessionDateViewModel
        holder.dayText.text = date.formatDisplayDate()
        holder.dayText.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener(ItemClickListener2(this, position, 1))
    }
}
