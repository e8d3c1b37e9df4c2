/*
 * Inflates fragment_search, wraps it in a Binding, and once the view exists, makes a
 * SearchPresenter for this screen and observes the activity's SearchViewModel query. Each query
 * value is passed through a DispatchingLambda built with the presenter and the view model. The
 * presenter then calls the show and hide methods below. Every one of those methods reads binding,
 * which is null after onDestroyView, so calls that arrive late change nothing.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.DispatchingLambda
import androidx.lifecycle.ViewModelProvider
import app.ui.views.BaseFragment
import app.views.ViewUtils
import app.viewmodel2.SearchViewModel
import com.cytatro.R
import presenters.SearchPresenter

/**
 * Search results in three sections (movies, cinemas, events), filtered by the view model's query.
 */
class SearchScreen : BaseFragment() {

    /** The views of fragment_search. */
    class Binding(root: View) {
        val moviesTitle: TextView = root.findViewById(R.id.search_movies_title)
        val moviesList: ListView = root.findViewById(R.id.search_movies_list)
        val cinemasTitle: TextView = root.findViewById(R.id.search_cinemas_title)
        val cinemasList: ListView = root.findViewById(R.id.search_cinemas_list)
        val eventsTitle: TextView = root.findViewById(R.id.search_events_title)
        val eventsList: ListView = root.findViewById(R.id.search_events_list)
        val emptyState: TextView = root.findViewById(R.id.search_empty_state)
    }

    var binding: Binding? = null
    var presenter: SearchPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchPresenter = SearchPresenter(this)
        presenter = searchPresenter
        // Scoped to the activity, so the query outlives this view, and callers of the activity's
        // provider get this same instance.
        val viewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and each
        // new value builds a fresh DispatchingLambda.
        viewModel.query.observe(viewLifecycleOwner) { DispatchingLambda(20, searchPresenter, viewModel).invoke(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter's b is cleared before binding is dropped.
        presenter?.b = null
        binding = null
    }

    private fun fill(list: ListView, items: List<*>) {
        // Filling any list, even with no items, hides the empty message, and each item is shown as
        // its toString().
        binding?.emptyState?.visibility = View.GONE
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items.map { it.toString() })
    }

    fun showMovies(items: List<*>) {
        binding?.let { fill(it.moviesList, items) }
    }

    fun showCinemasSection() {
        // Each section's title and list are shown or hidden together.
        binding?.let { ViewUtils.show(it.cinemasTitle); ViewUtils.show(it.cinemasList) }
    }

    fun hideCinemasSection() {
        binding?.let { ViewUtils.hide(it.cinemasTitle); ViewUtils.hide(it.cinemasList) }
    }

    fun showCinemas(items: List<*>) {
        binding?.let { fill(it.cinemasList, items) }
    }

    fun showEventsSection() {
        binding?.let { ViewUtils.show(it.eventsTitle); ViewUtils.show(it.eventsList) }
    }

    fun hideEventsSection() {
        binding?.let { ViewUtils.hide(it.eventsTitle); ViewUtils.hide(it.eventsList) }
    }

    fun showEvents(items: List<*>) {
        binding?.let { fill(it.eventsList, items) }
    }

    fun showEmptyState(type: EmptyStateType) {
        binding?.let {
            it.emptyState.setText(R.string.search_empty)
            ViewUtils.show(it.emptyState)
        }
    }
}
