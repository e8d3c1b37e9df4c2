/*
 * Binds one movie version row of the home list: a version name above a four-column grid of its
 * sessions. The public constructor inflates item_movie_version and checks its two child views,
 * then the private one stores the binding. init wires a SessionItemAdapter into the grid once, and
 * each bind only swaps that adapter's list and listener.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.MovieDetailFragmentBinding as ItemTextBinding
import app.cinema.model.MovieShowtimeViewModel
import com.cytatro.R

class MovieSessionsHolder private constructor(
    val parentAdapter: HomeAdapter,
    val binding: ItemTextBinding,
) : ActionHolder(binding.root) {
    val sessionsAdapter: SessionItemAdapter
    constructor(parentAdapter: HomeAdapter, group: ViewGroup)
            : this(parentAdapter, createBinding(group))

    init {
        // Until the first bind sets the forwarding listener, clicks on sessions are ignored.
        sessionsAdapter = SessionItemAdapter(emptyList(), NoOpListener())
        // Sharing HomeAdapter's pool lets session item views be reused across all version rows.
        binding.recyclerView.setRecycledViewPool(parentAdapter.viewPool)
        binding.recyclerView.layoutManager =
            GridLayoutManager(binding.root.context, 4)
        binding.recyclerView.adapter = sessionsAdapter
    }

    override fun bind(item: Item) {
        val version = (item as MovieSessionsItem).version
        (binding.movieList as AppCompatTextView).text = version.versionName
        // Home rows carry the sessions of the chosen date as one list (FilterPresenter).
        @Suppress("UNCHECKED_CAST")
        sessionsAdapter.submitList(version.sessionOfDate as List<MovieShowtimeViewModel>)
        // The listener is replaced on every bind, so clicks report the item this recycled holder
        // shows now, not an earlier one.
        sessionsAdapter.sessionItemListener = EventForwarder(parentAdapter, item)
    }

    private companion object {
        fun createBinding(group: ViewGroup): ItemTextBinding {
            val view = LayoutInflater.from(group.context).inflate(R.layout.item_movie_version, group, false)
            // id tracks the view currently being looked up, so the exception names the first one
            // missing.
            var id = R.id.recycler_movie_item_sessions
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_movie_item_sessions)
            if (recycler != null) {
                id = R.id.text_movie_item_version
                val versionText =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_movie_item_version)
                if (versionText != null) {
                    return ItemTextBinding(view as LinearLayout, recycler, versionText)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
