/*
 * Shows a RecyclerView list whose MovieDetailAdapter is given the host MovieUpcomingActivity.
 * onAttach casts the activity, so the fragment must be attached to a MovieUpcomingActivity, and it
 * builds a BillboardSelectionFragment that holds the activity-scoped LoadingViewModel.
 * onViewCreated wires the list and adapter, onStart subscribes to the view model's error LiveData,
 * and onDetach clears the presenter's b.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cinema.ui.BillboardSelectionFragment
import app.cinema.ui.FunctionObserver
import app.databinding.MovieDetailFragmentBinding
import app.dispatch2.DispatchLambda
import app.ui.ViewRef
import app.ui.views.ActivityDelegateFragment
import app.ui4.MovieDetailAdapter
import app.viewmodel2.LoadingViewModel
import com.cytatro.cytatro.views.activities.MovieUpcomingActivity

/** List screen hosted by [MovieUpcomingActivity], which receives the adapter's schedule events. */
internal class MovieUpcomingFragment() : ActivityDelegateFragment(), ViewRef {
  var binding: MovieDetailFragmentBinding? = null
  lateinit var mPresenter: BillboardSelectionFragment
  lateinit var scheduleListener: MovieUpcomingActivity

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    scheduleListener = activity as MovieUpcomingActivity
    val interactor = BillboardSelectionFragment(this, 3)
    val hostActivity = getBaseActivity()
    // The view model comes from the activity's store, so every fragment of the same activity gets
    // the same instance, and it outlives this fragment's view.
    interactor.viewModel = ViewModelProvider(
      hostActivity.viewModelStore,
      hostActivity.defaultViewModelProviderFactory,
      hostActivity.defaultViewModelCreationExtras
    )[LoadingViewModel::class.java]
    mPresenter = interactor
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val newBinding = MovieDetailFragmentBinding.inflate(inflater, container)
    binding = newBinding
    return newBinding.movieList as RecyclerView
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onDetach() {
    super.onDetach()

    // Detach the view from the presenter
    if (::mPresenter.isInitialized) {
      mPresenter.b = null
    }
  }

  public override fun onStart() {
    super.onStart()

    // Observe the view model's alarm flag (set by UpcomingMovieInitializer) with the view's lifecycle
    val presenter = mPresenter
    // The flag is observed only while the presenter has a view. The observer is tied to that view's
    // lifecycle.
    val presenterView = presenter.b
    if (presenterView != null) {
      // Removing earlier observers first means a repeated onStart does not register a duplicate.
      // The observer ends with the view's lifecycle, and b must be this fragment type or the cast
      // throws.
      val owner = (presenterView as MovieUpcomingFragment).viewLifecycleOwner
      (presenter.viewModel as LoadingViewModel).error.removeObservers(owner)
      (presenter.viewModel as LoadingViewModel).error.observe(owner, FunctionObserver(1, DispatchLambda(presenter, 29)))
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = binding ?: return
    val recyclerView = binding.container as RecyclerView
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.getContext())
    // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, letting
    // it skip re-measuring.
    recyclerView.setHasFixedSize(true)
    val adapter = MovieDetailAdapter(5, null)
    adapter.activity = scheduleListener
    recyclerView.setAdapter(adapter)
  }
}
