/*
 * Lists one movie's showtimes as time buttons, diffed by ItemDiffCallback and seeded with the
 * constructor's list. Creation records the first inflated button's background as a shared constant
 * state. Binding shows the formatted time and uses the availability's background when one is
 * present, otherwise a fresh copy of that recorded default. Clicks go to an ActionClickListener
 * holding this adapter and the item.
 */
package app.ui4

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.views.inflateLayout
import app.cinema.model.MovieShowtimeViewModel
import app.dispatch2.ActionClickListener
import app.events.ItemConsumer
import com.cytatro.R

class SessionItemAdapter(
    list: List<MovieShowtimeViewModel>?,
    sessionItemListener: ItemConsumer
) : ListAdapter<MovieShowtimeViewModel, RecyclerView.ViewHolder>(
    SessionItemAdapter.DIFF_CALLBACK
) {
    var sessionItemListener: ItemConsumer = sessionItemListener

    /**
     * Captured from a created holder before any bind reads it. newDrawable gives each button its
     * own drawable, so resetting a recycled button does not share state with other buttons.
     */
    private var defaultBackground: Drawable.ConstantState? = null

    init {
        // submitList accepts null and then shows an empty list.
        submitList(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MovieSessionViewHolder
        val item = currentList[position]
        // A missing session gives empty text, so a recycled button does not keep an old time.
        holder.button.setText(item.session?.formatTime() ?: "")
        val availability = item.availability
        if (availability != null) {
            holder.button.setBackgroundResource(availability.backgroundRes)
        } else {
            // Restores the default look on buttons that an earlier bind gave an availability
            // background.
            holder.button.background = defaultBackground?.newDrawable(holder.button.resources)
        }
        holder.button.setOnClickListener(ActionClickListener(26, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = MovieSessionViewHolder(inflateLayout(parent, R.layout.item_movie_session))
        // Only the first background found is kept; if a button has none, the field stays null and
        // later creations try again.
        if (defaultBackground == null) defaultBackground = holder.button.background?.constantState
        return holder
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<MovieShowtimeViewModel>(12)
    }
}
