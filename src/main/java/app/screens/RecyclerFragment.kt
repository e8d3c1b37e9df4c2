/*
 * Lists detail rows taken from the activity-scoped CounterViewModel. onViewCreated reads the rows
 * once from countA's current value, so later changes to countA do not show until the view is
 * recreated. The binding lives from onCreateView to onDestroyView.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MovieDetailFragmentBinding
import app.ui.views.ActivityDelegateFragment
import app.ui4.MovieDetailAdapter
import app.viewmodel2.CounterViewModel
import app.viewmodel2.MovieInfoItem
import app.cinema.model.MovieViewModel

/** Lists the detail rows held by the activity's [CounterViewModel]. */
class RecyclerFragment : ActivityDelegateFragment() {
  private var binding: MovieDetailFragmentBinding? = null
  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val newBinding = MovieDetailFragmentBinding.inflate(inflater, container)
    binding = newBinding
    return newBinding.movieList as RecyclerView
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = binding ?: return
    val recyclerView = binding.container as RecyclerView
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.getContext())
    recyclerView.setHasFixedSize(true)
    val hostActivity = getBaseActivity()
    // Using the activity's store means this is the same CounterViewModel instance that the
    // activity and its other fragments get.
    val movieViewModel = ViewModelProvider(
      hostActivity.viewModelStore,
      hostActivity.defaultViewModelProviderFactory,
      hostActivity.defaultViewModelCreationExtras
    )[CounterViewModel::class.java]
    @Suppress("UNCHECKED_CAST")
    val infoRows = (movieViewModel.countA.value as MovieViewModel?)?.details?.infoRows as List<MovieInfoItem>? ?: listOf()
    recyclerView.setAdapter(MovieDetailAdapter(6, infoRows))
  }
}
