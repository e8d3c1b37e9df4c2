/*
 * Shows one movie's screen, chosen by the MOVIE_ID intent extra, and drives it through a
 * CheckoutPresenter built in onCreate; a missing or blank id finishes the activity before any view
 * is set up. The presenter's view model fields countA, countB, countD and countC are observed
 * through MovieScreenCallback objects bound to that presenter. onResume fills countA from
 * CinemaManager's cached movie list on a background coroutine, or leaves for the billboard home
 * when the movie is gone. A MovieVersionsFragment in container_movie holds the versions list and
 * the format and language rows changed here, and choosing a showtime in onItem opens checkout
 * through navigateToAlameda.
 */
package com.cytatro.cytatro.views.activities

import app.ui4.MovieRibbonAdapter
import app.ui4.MovieVersionAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.views.BaseActivity
import checkout.navigateToAlameda
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import app.ui.util.FunctionObserver
import app.ui.util.TransitionType
import app.contracts.CheckoutViewContract
import app.databinding.FeaturedMovieBinding
import app.databinding.MovieBinding
import views.hide
import extensions.setStatusBarTransparent
import app.viewutil.ViewVisibility
import app.screens.MovieVersionsFragment
import app.screens.SimpleFilterFragment
import app.cytatro.views.ActivityViewFactory
import app.cytatro.views.MovieClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.events.DayItemListener
import app.events.MovieFilterListener
import app.events.ItemConsumer
import app.cinema.model.MovieShowtimeViewModel
import app.models.Navigator
import app.cinema.ui.CheckoutPresenter
import app.cinema.ui.DeferredAction
import app.cinema.ui.MovieScreenCallback
import app.user.PreferencesStore
import app.billing.addFragment
import app.billing.replaceFragment
import app.viewmodel2.CounterViewModel
import app.viewmodel2.loadMovie
import app.cinema.model.MovieViewModel

class MovieActivity : BaseActivity(), CheckoutViewContract, ItemConsumer, MovieFilterListener, DayItemListener {

    companion object {
        const val DEFAULT_FLAGS = 0
        /**
         * Bundle key that carries firstTime across recreation; onCreate falls back to true when
         * the key is absent.
         */
        private const val STATE_FIRST_TIME = "com.cytatro.MovieActivity.FIRST_TIME"
    }

    /**
     * The binding is created on first read, which in onCreate is setContentView, and the binding
     * getter casts the stored value to MovieBinding on every access.
     */
    val bindingLazy: Lazy<Any> = lazy(ActivityViewFactory(this, 5))
    val binding: MovieBinding get() = bindingLazy.value as MovieBinding

    override fun getBinding(): FeaturedMovieBinding = binding.toolbarMovie

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes; onResume
     * treats an empty countA as "movie not loaded yet".
     */
    val viewModel: CounterViewModel by viewModels()

    /**
     * Assigned in onCreate only after the movie id check passes, which is why onResume and
     * onDestroy test isInitialized before touching it.
     */
    lateinit var mPresenter: CheckoutPresenter

    var isPendingReload = false
    /**
     * Starts true on a fresh launch and is restored from STATE_FIRST_TIME after recreation.
     */
    var firstTime = true

    /**
     * Looks up the versions fragment that onCreate put in container_movie and hides the format row
     * with its separator; when the fragment's binding is null nothing changes.
     */
    fun hideFormatFilter() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container_movie) as MovieVersionsFragment
        val versionsBinding = fragment.binding
        if (versionsBinding != null) {
            versionsBinding.layoutFormat.hide()
            versionsBinding.separatorFormat.hide()
        }
    }

    /**
     * Same lookup as hideFormatFilter, hiding the language row and its separator instead.
     */
    fun hideLanguageFilter() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container_movie) as MovieVersionsFragment
        val versionsBinding = fragment.binding
        if (versionsBinding != null) {
            versionsBinding.layoutLanguage.hide()
            versionsBinding.separatorLanguage.hide()
        }
    }

    /**
     * Stacks a SimpleFilterFragment whose FILTER_TYPE argument is FILTER_BY_FORMAT_IN_MOVIE,
     * sliding bottom to top and added to the back stack so Back removes it. The fragment manager
     * comes from the presenter's b cast to BaseActivity, so it is null once onDestroy has cleared
     * b.
     */
    override fun showFormatFilter() {
        val fragmentManager = (mPresenter.b as BaseActivity?)?.supportFragmentManager
        val fragment = SimpleFilterFragment()
        val bundle = Bundle()
        bundle.putString("com.cytatro.cytatro.FILTER_TYPE", "FILTER_BY_FORMAT_IN_MOVIE")
        fragment.arguments = bundle
        fragmentManager.addFragment(fragment, transitionType = TransitionType.BOTTON_TO_TOP, addToBackStack = true)
    }

    /**
     * Identical to showFormatFilter except the FILTER_TYPE argument asks for the language filter.
     */
    override fun showLanguageFilter() {
        val fragmentManager = (mPresenter.b as BaseActivity?)?.supportFragmentManager
        val fragment = SimpleFilterFragment()
        val bundle = Bundle()
        bundle.putString("com.cytatro.cytatro.FILTER_TYPE", "FILTER_BY_LANGUAGE_IN_MOVIE")
        fragment.arguments = bundle
        fragmentManager.addFragment(fragment, transitionType = TransitionType.BOTTON_TO_TOP, addToBackStack = true)
    }

    /**
     * Pushes a selection into the versions adapter: null versions keep the current items and move
     * only the highlight, so updateVersions(2, null) keeps the list and marks position 2. Without
     * a bound fragment view or a MovieVersionAdapter nothing happens; notifyDataSetChanged redraws
     * every row because both items and selection may have changed.
     */
    fun updateVersions(selectedPosition: Int, versions: List<Any>?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.container_movie) as MovieVersionsFragment
        val adapter = fragment.binding?.recyclerVersions?.adapter as? MovieVersionAdapter
        if (adapter != null) {
            if (versions != null) {
                adapter.items = versions
            }
            adapter.selectedPosition = selectedPosition
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Adds the movie to the user's watchlist, or takes it out when it is there already; the list
     * is kept in the app's preferences, and the header's button shows whether the movie is on it.
     */
    fun addOrRemoveFavorite(movie: MovieViewModel) {
        // With no movie id or no preferences store nothing is written and the button keeps its
        // state.
        val movieId = movie.id ?: return
        val preferences = PreferencesStore.preferences ?: return
        // The stored set is copied into a new HashSet before editing, since the set returned by
        // getStringSet must not be modified and the copy guarantees a changed instance is written
        // back.
        val favorites = HashSet(preferences.getStringSet("PREF_FAVORITE_MOVIES", emptySet()) ?: emptySet())
        // add returns false when the id is already stored, which selects removal: with {"12"} and
        // id "12" the set becomes empty and the button ends unselected.
        val added = favorites.add(movieId)
        if (!added) {
            favorites.remove(movieId)
        }
        preferences.edit().putStringSet("PREF_FAVORITE_MOVIES", favorites).apply()
        binding.headerBinding.ibWatchlist.isSelected = added
    }

    /**
     * Shows the loader using the item's override, then reads the movie from countA of the
     * presenter's b. The format is the title of the session group matching item.id, or empty when
     * the id is null or no group matches; the cinema name comes from preferences with an empty
     * default. If b or countA is null, no navigation happens.
     */
    override fun onItem(item: MovieShowtimeViewModel) {
        showLoading(item.loaderOverride)

        val presenter = mPresenter
        val view = presenter.b
        if (view != null) {
            val movie = (view as MovieActivity).viewModel.countA.value as MovieViewModel?
            if (movie != null) {
                val movieFormat = item.id?.let { movie.findSessionGroup(it) }?.getTitle() ?: ""
                val movieName = movie.name ?: ""
                val cinemaName = PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "") ?: ""
                view.navigateToAlameda(movieName, movieFormat, item, cinemaName, DeferredAction(presenter, item, 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored first so the flag holds its saved value before any other setup.
        firstTime = if(savedInstanceState != null) {
            savedInstanceState.getBoolean(STATE_FIRST_TIME, true)
        } else {
            true
        }

        val movieId = intent.getStringExtra("com.cytatro.cytatro.MOVIE_ID")
        // Finishing here returns before mPresenter is assigned, so the rest of the lifecycle must
        // cope with an uninitialized presenter.
        if (movieId == null || movieId.isBlank()) {
            finish()
            return
        }

        mPresenter = CheckoutPresenter(this, movieId)

        setContentView(binding.root)

        setStatusBarTransparent()
        showBackButton()
        setBackClickListener(MovieClickHandler(this, 0))

        ViewVisibility.setVisible(binding.scrollView, false)

        val versionsFragment = MovieVersionsFragment()
        versionsFragment.arguments = Bundle()
        // The versions fragment placed here is what hideFormatFilter, hideLanguageFilter and
        // updateVersions later find by container_movie and cast.
        supportFragmentManager.replaceFragment(versionsFragment, R.id.container_movie, TransitionType.TOP_TO_BOTTON)

        binding.emptyStateContainer.retryButton.setOnClickListener(MovieClickHandler(this, 1))

        binding.recyclerView.visibility = View.GONE
        binding.recyclerView.adapter = MovieRibbonAdapter()
        binding.filterButton.setOnClickListener(MovieClickHandler(this, 2))

        // The four observers use the activity as lifecycle owner, so LiveData delivers to them
        // only while it is started and drops them when it is destroyed.
        val view = mPresenter.b
        if (view != null) {
            val activity = view as BaseActivity
            val screenViewModel = (view as MovieActivity).viewModel
            screenViewModel.countA.observe(activity, FunctionObserver(6, MovieScreenCallback(mPresenter, 0)))
            screenViewModel.countB.observe(activity, FunctionObserver(6, MovieScreenCallback(mPresenter, 1)))
            screenViewModel.countD.observe(activity, FunctionObserver(6, MovieScreenCallback(mPresenter, 2)))
            screenViewModel.countC.observe(activity, FunctionObserver(6, MovieScreenCallback(mPresenter, 3)))
        }
    }

    /**
     * Stores firstTime so onCreate can restore it after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_FIRST_TIME, firstTime)
    }

    override fun onResume() {
        super.onResume()

        if(this::mPresenter.isInitialized) {
            // A non-null countA means the movie is already loaded, so nothing reloads, for example
            // when the user returns from checkout.
            val currentMovie = (mPresenter.b as MovieActivity?)?.viewModel?.countA?.value

            if(currentMovie == null) {
                val movieId = intent.getStringExtra("com.cytatro.cytatro.MOVIE_ID")
                val presenter = mPresenter
                movieId!!

                (presenter.b as BaseActivity?)?.showLoading(null)

                // A null cinemaMovies list counts the same as a movie that is not in it.
                val movie = CinemaManager.cinemaMovies?.firstOrNull { it.id == movieId }

                val screen = presenter.b as MovieActivity?
                if(screen != null) {
                    val screenViewModel = screen.viewModel
                    if(movie != null) {
                        // loadMovie runs on Dispatchers.Default, off the main thread.
                        CoroutineScope(Dispatchers.Default).launch {
                            screenViewModel.loadMovie(movie)
                        }
                    } else {
                        // The movie is not in the cinema list any more: leave the screen
                        val view = presenter.b
                        if (view != null) {
                            (view as BaseActivity).hideLoading()
                            Navigator.startBillboardHome(view as MovieActivity)
                        }
                    }

                    // Assigning countB its own value, or 0 when empty, makes LiveData notify its
                    // observer even when the value is unchanged, so that observer runs on each
                    // resume that reaches this point.
                    screenViewModel.countB.value = screenViewModel.countB.value ?: 0
                }
            }
        }
    }

    /**
     * Clearing b stops the presenter reaching this activity; the guard covers the early finish in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        if(this::mPresenter.isInitialized) {
            mPresenter.b = null
        }
    }
}
