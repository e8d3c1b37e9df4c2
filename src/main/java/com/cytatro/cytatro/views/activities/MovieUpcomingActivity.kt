/*
 * Shows one upcoming movie, keyed by a string id taken from the launching intent. With no id, or a
 * blank one, the activity finishes before any layout is set. Otherwise it sets the layout, gives
 * the ribbon its adapter, builds the presenter and watches the presenter's loading value for this
 * activity's lifetime. On destroy, the presenter's b is set to null before the base class tears
 * down.
 */
package com.cytatro.cytatro.views.activities

import android.os.Bundle
import app.cinema.ui.CallbackDispatcher
import app.cinema.ui.UpcomingMovieInitializer
import app.cinema.views.MovieUpcomingView
import app.databinding.ActivityMovieUpcomingBinding
import app.databinding.FeaturedMovieBinding
import app.ui.util.FunctionObserver
import app.ui.views.BaseActivity
import app.ui4.MovieRibbonAdapter

/** An upcoming movie, opened by Navigator.openUpcomingMovie with its id. */
class MovieUpcomingActivity : BaseActivity(), MovieUpcomingView {

    /**
     * Inflated on the first read of value in onCreate, so an activity that finishes for a missing
     * id never inflates it.
     */
    internal val binding: Lazy<ActivityMovieUpcomingBinding> = lazy { ActivityMovieUpcomingBinding.inflate(layoutInflater) }

    var presenter: UpcomingMovieInitializer? = null

    override fun getBinding(): FeaturedMovieBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val movieId = intent.getStringExtra("com.cytatro.cytatro.MOVIE_ID")
        // isBlank also rejects an empty id or one made only of spaces, such as "  ".
        if (movieId == null || movieId.isBlank()) {
            finish()
            return
        }
        setContentView(binding.value.root)
        binding.value.recyclerRibbon.adapter = MovieRibbonAdapter()

        // The presenter looks the movie up when it is built; its view model then fills the screen.
        val upcomingPresenter = UpcomingMovieInitializer(this, movieId)
        presenter = upcomingPresenter
        upcomingPresenter.viewModel.loading.observe(this, FunctionObserver(0, CallbackDispatcher(target = upcomingPresenter, kind = 0)))
    }

    override fun onDestroy() {
        presenter?.b = null
        super.onDestroy()
    }
}
