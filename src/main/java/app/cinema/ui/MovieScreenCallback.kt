/*
 * Drives the movie detail screen from one callback type whose caseIndex selects the reaction.
 * Branch 0 takes a movie, reports it to analytics, seeds the language and format filter lists when
 * they are still unset, fills the header, ribbon and versions, and starts loading showtimes.
 * Branch 1 reacts to a new version value, and any other index takes a filter list, with 2 meaning
 * languages and the rest formats, and shows or hides that filter row. Each branch reaches the
 * activity through the presenter's b member and skips its UI work when that is null.
 */
package app.cinema.ui

import app.ui4.MovieRibbonAdapter
import app.user.Analytics
import app.user.PreferencesStore
import app.user.ViewBindings
import android.os.Bundle
import android.view.View
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MovieActivity
import com.useinsider.insider.i_2
import app.viewutil.ViewVisibility
import app.screens.MovieVersionsFragment
import app.image.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cinema.model.MovieAttributeViewModel
import app.cinema.model.MovieViewModel
import app.cinema.model.ShowTypeItem
import app.ui.views.BaseActivity

/**
 * Each instance is fixed to one branch, so the payload passed in must match that branch's type or
 * the cast throws.
 */
class MovieScreenCallback(
    val presenter: CheckoutPresenter,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (caseIndex) {
            0 -> {
                val data = p1 as MovieViewModel?
                val view = presenter.b ?: return
                // A missing preferences store or a missing key both yield an empty toolbar title.
                val cinemaName = PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "") ?: ""
                (view as BaseActivity).setToolbarTitle(cinemaName)

                // A null movie still sets the toolbar title but leaves everything else untouched,
                // including the loading indicator.
                if (data != null) {
                    val act = view as MovieActivity
                    // firstTime is cleared below, so this reporting runs once per activity
                    // instance and not on every new emission of the movie.
                    if (act.firstTime) {
                        // Reports the viewed movie as a product to Insider
                        val insider = i_2.c
                        // The movie's id, name, genre list (empty when absent) and subtitle feed
                        // the event.
                        val event = insider.a(
                            data.id,
                            data.getName(),
                            (data.details?.genres as List<String>? ?: emptyList()).toTypedArray(),
                            data.details?.subtitle ?: "",
                            1.0,
                            "MXN"
                        )
                        if (event.a) event.b.put("qu", 1)
                        event.e("rated", data.details?.classification ?: "")
                        event.e("product_type", "tickets")
                        // Exceptions from the check or from the send are caught at two levels, so
                        // a reporting failure cannot stop the rest of this branch.
                        try {
                            if (insider.j()) {
                                val core = insider.a
                                try {
                                    core.o(io.sentry.internal.debugmeta.c_2(5, core, event, false))
                                } catch (e: Exception) {
                                    core.h(e)
                                }
                            }
                        } catch (e: Exception) {
                            insider.a.h(e)
                        }
                        event.b()
                        // The Firebase screen event is skipped when the movie has no title, while
                        // firstTime is still cleared.
                        data.title?.let { title ->
                            val params = Bundle().apply {
                                putString("SCREEN", "MOVIE_DETAIL")
                                putString("MOVIE", title)
                            }
                            Analytics.firebaseAnalytics?.logEvent("screen_view_movie_detail", params)
                        }
                        act.firstTime = false
                    }

                    // Initialize language and format filters
                    val screen = presenter.b as MovieActivity?
                    if (screen != null) {
                        val vm = screen.viewModel
                        val languagesHotnode = vm.countD
                        val hasLanguageData = languagesHotnode.value != null
                        val hasFormatData = vm.countC.value != null

                        // Filter lists are built only when at least one is unset, and a list that
                        // already has a value is never overwritten, so later emissions of the
                        // movie keep the existing list.
                        if (!hasLanguageData || !hasFormatData) {
                            val showTypes = data.getUniqueFilters()

                            var enabledLanguages: List<MovieAttributeViewModel> = emptyList()
                            var enabledFormats: List<MovieAttributeViewModel>? = null

                            if (!hasFormatData) {
                                // getUniqueFilters is split by isLanguageAttribute: language
                                // entries go to countD, the rest to countC.
                                enabledFormats = showTypes.filter { !it.isLanguageAttribute() }
                            }
                            if (!hasLanguageData) {
                                enabledLanguages = showTypes.filter { it.isLanguageAttribute() }
                            }

                            if (enabledLanguages.isNotEmpty()) {
                                val allAttribute = MovieAttributeViewModel().apply {
                                    id = "ALL"
                                    displayName = "Todos"
                                    setSelected(true)
                                }
                                val withAll = arrayListOf(allAttribute)
                                withAll.addAll(enabledLanguages)
                                languagesHotnode.value = withAll
                            }

                            if ((enabledFormats ?: emptyList()).isNotEmpty()) {
                                val allAttribute = MovieAttributeViewModel().apply {
                                    id = "ALL"
                                    displayName = "Todos"
                                    setSelected(true)
                                }
                                val withAll = arrayListOf(allAttribute)
                                withAll.addAll(enabledFormats!!)
                                vm.countC.value = withAll
                            }
                        }
                    }

                    act.hideLoading()

                    with(act.binding) {
                        ViewVisibility.setVisible(scrollView, true)

                        // The rating badge shows the classification text when present and is
                        // removed from layout when it is null.
                        data.details?.classification.let { rating ->
                            headerBinding.tvRating.visibility = if (rating != null) {
                                headerBinding.tvRating.text = rating
                                View.VISIBLE
                            } else View.GONE
                        }

                        headerBinding.tvMovieTitle.text = data.title
                        data.posterUrl?.let {
                            headerBinding.ivPoster.loadImage(it, R.drawable.cytatro_placeholder)
                        }

                        headerBinding.ibWatchlist.setOnClickListener {
                            act.addOrRemoveFavorite(data)
                        }
                        // The header's poster plays the movie's trailer.
                        headerBinding.ivPoster.setOnClickListener(app.dispatch2.ActionClickListener(6, act, data))

                        // Show ribbon
                        val ribbon = ArrayList<ShowTypeItem>()
                        // The first session is left out of the ribbon, so a movie with zero or one
                        // session hides the list; with three, the adapter gets sessions 1 and 2
                        // and redraws fully.
                        data.sessions?.forEachIndexed { index, session ->
                            if (index != 0) ribbon.add(session)
                        }
                        recyclerView.let { recycler ->
                            if (ribbon.isEmpty()) {
                                recycler.visibility = View.GONE
                            } else {
                                recycler.visibility = View.VISIBLE
                                (recycler.adapter as MovieRibbonAdapter).apply {
                                    items = ribbon
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    // An unset countB is passed as 0.
                    val version = data.getVersions()
                    val ribbon = act.viewModel.countB.value
                    act.updateVersions(ribbon ?: 0, version)

                    // Showtimes load on a fresh Default-dispatcher scope that nothing here
                    // cancels, so the load continues even if the activity goes away.
                    CoroutineScope(Dispatchers.Default).launch { presenter.loadShowtimes() }
                    // loaded lives on the presenter, so the movie view is tracked once per
                    // presenter, whereas the product report above repeats for each new activity
                    // instance.
                    if (!presenter.loaded) {
                        ViewBindings.trackMovieView(act, data.title)
                        presenter.loaded = true
                    }
                }
            }
            1 -> {
                val data = p1 as Int? ?: return
                // The showtime load starts before the activity check, so it runs even when no
                // activity is attached; the versions update then receives the new value with null
                // versions.
                CoroutineScope(Dispatchers.Default).launch { presenter.loadShowtimes() }
                val view = presenter.b as MovieActivity? ?: return
                view.updateVersions(data, null)
            }
            else -> {
                // Index 2 handles the language list and every other index the format list; entries
                // with id ALL are dropped before counting real options.
                val data = p1 as List<MovieAttributeViewModel>?
                var updated = false
                if (data != null) {
                    val nonAll = mutableListOf<MovieAttributeViewModel>()
                    for (type in data) {
                        if (type.id != "ALL") {
                            nonAll.add(type)
                        }
                    }

                    // The row is shown only when more than one real option exists: ALL, ES and EN
                    // give two and show it, while ALL plus one option hides it since there is
                    // nothing to choose.
                    if (nonAll.size > 1) {
                        val view = presenter.b as MovieActivity?
                        if (view != null) {
                            if (caseIndex == 2) {
                                val frag = view.supportFragmentManager.findFragmentById(R.id.container_movie) as MovieVersionsFragment
                                val boundView = frag.binding
                                if (boundView != null) {
                                    // The title resource starts plural and turns singular when
                                    // exactly one option is selected; the summary lists selected
                                    // names when some are unselected, else the all string. For ES
                                    // selected and EN not, the title is language_ and the text is
                                    // ES's name.
                                    val elements = IntArray(2)
                                    elements[0] = R.string.languages_
                                    val selected = nonAll.filter { it.isSelected() }
                                    val formatted = when {
                                        nonAll.isEmpty() -> frag.getString(R.string.all)
                                        !nonAll.all { it.isSelected() } -> {
                                            elements[0] = if (selected.size > 1) R.string.languages_ else R.string.language_
                                            selected.joinToString { it.getName() }
                                        }
                                        else -> frag.getString(R.string.all)
                                    }

                                    with(boundView) {
                                        textLanguageTitle.setText(elements[0])
                                        textLanguageFilters.setText(formatted)
                                    }
                                }
                            } else {
                                // Same summary as the language branch, written to the format title
                                // and filter texts with formats_ or format_.
                                val frag = view.supportFragmentManager.findFragmentById(R.id.container_movie) as MovieVersionsFragment
                                val boundView = frag.binding
                                if (boundView != null) {
                                    val elements = IntArray(2)
                                    elements[0] = R.string.formats_
                                    val selected = nonAll.filter { it.isSelected() }
                                    val formatted = when {
                                        nonAll.isEmpty() -> frag.getString(R.string.all)
                                        !nonAll.all { it.isSelected() } -> {
                                            elements[0] = if (selected.size > 1) R.string.formats_ else R.string.format_
                                            selected.joinToString { it.getName() }
                                        }
                                        else -> frag.getString(R.string.all)
                                    }

                                    with(boundView) {
                                        textFormatTitle.setText(elements[0])
                                        textFormatFilters.setText(formatted)
                                    }
                                }
                            }

                            // After the text is filled, the matching layout and separator are made
                            // visible, and updated marks that the row was handled.
                            val frag = view.supportFragmentManager.findFragmentById(R.id.container_movie) as MovieVersionsFragment
                            val boundView = frag.binding
                            if (boundView != null) {
                                if (caseIndex == 2) {
                                    ViewVisibility.show(boundView.layoutLanguage)
                                    ViewVisibility.show(boundView.separatorLanguage)
                                } else {
                                    ViewVisibility.show(boundView.layoutFormat)
                                    ViewVisibility.show(boundView.separatorFormat)
                                }
                            }
                            updated = true
                        }
                    } else {
                        val view = presenter.b as MovieActivity?
                        if (view != null) {
                            if (caseIndex == 2) {
                                view.hideLanguageFilter()
                            } else {
                                view.hideFormatFilter()
                            }
                            updated = true
                        }
                    }
                }

                // This fallback does real work only when the list is null and the activity exists;
                // with no activity the lookup here is null as well and nothing happens.
                if (!updated) {
                    val frag = presenter.b as MovieActivity?
                    if (frag != null) {
                        if (caseIndex == 2) {
                            frag.hideLanguageFilter()
                        } else {
                            frag.hideFormatFilter()
                        }
                    }
                }
            }
        }
    }
}
