package app.cinema.ui

import actions.DialogAction
import app.ui4.HomeMoviesAdapter
import app.ui4.PromotionsAdapter
import app.ui4.ScrollStateListener
import app.ui4.UpcomingMoviesAdapter
import android.view.View
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import app.models.AppTheme
import app.models.Navigator
import app.models.ScreenType
import app.jalrinia.DrawHelpers
import imaging.LazyFactory
import app.cinema.model.DialogViewModel
import app.cinema.model.MovieViewModel
import app.cinema.model.WidePromoViewModel
import prefs.PrefValues
import app.user.PreferencesStore
import app.viewmodel2.HomeViewModel
import app.viewutil.ViewVisibility

/**
 * Handles the billboard presenter's data updates; [caseIndex] selects which update is applied.
 */
class BillboardUpdateHandler(@JvmField val presenter: CinemaHomeFragment, @JvmField val caseIndex: Int) : (Any?) -> Unit {

    /**
     * The viewModel argument is ignored. This constructor always builds the case 1 handler.
     */
    constructor(presenter: CinemaHomeFragment, viewModel: HomeViewModel) : this(presenter, 1)

    /**
     * The expected type of value depends on caseIndex. 0 takes a String, 1, 4 and 6 take a List of
     * MovieViewModel, 2 and 5 take a List of WidePromoViewModel, 3 takes a WidePromoViewModel, and
     * every other index takes a Boolean. Any other non-null type throws ClassCastException, while
     * null passes every cast.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The value only gates the update. The title always comes from the stored cinema
                // name, and a null value leaves the toolbar unchanged.
                if ((value as String?) != null) {
                    // A missing preferences store or key gives an empty title.
                    val cinemaName = PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "") ?: ""
                    presenter.viewRef?.baseActivity?.setToolbarTitle(cinemaName)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<MovieViewModel>?
                presenter.beginLoading()
                val vm = presenter.viewModel
                val nowShowing = vm.getNowShowingMovies()
                // The string form of this value is the text filter for every section. A null value
                // passes "".
                val query = vm.getErrorMessage()

                // Every section below filters the now-showing LiveData, not the incoming list. A
                // movie qualifies here if any session typeName contains "Exclusiva", ignoring
                // case. Null or empty sessions exclude it.
                val filtered = nowShowing.value?.let { lst ->
                    lst.filter { m ->
                        val atts = m.sessions
                        if (atts.isNullOrEmpty()) false else {
                            var isMatch = false
                            var k = 0
                            val sz = atts.size
                            while (k < sz) {
                                val typeName = atts[k].typeName
                                if (typeName != null && typeName.contains("Exclusiva", true)) {
                                    isMatch = true
                                    break
                                }
                                k++
                            }
                            isMatch
                        }
                    }.filter { m ->
                        m.matchesQuery(query.value?.toString() ?: "")
                    }
                }

                // A null now-showing value leaves this section's visibility and adapter untouched,
                // but the loading pair still closes.
                if (filtered != null) {
                    val frag = presenter.viewRef
                    frag?.binding?.let {
                        it.h.visibility = View.VISIBLE
                        it.K.visibility = View.VISIBLE
                    }

                    if (filtered.isNotEmpty()) {
                        presenter.viewRef?.let {
                            it.binding?.let { b ->
                                ViewVisibility.show(b.v)
                                ViewVisibility.hide(b.F)
                            }
                            val ad = it.binding?.v?.adapter as? UpcomingMoviesAdapter
                            ad?.let { adapter ->
                                adapter.items = filtered
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "")
                        presenter.viewRef?.hideSectionsForType(ScreenType.Exclusive)
                    }
                }
                presenter.endLoading()

                // Each section runs inside its own beginLoading/endLoading pair.
                presenter.beginLoading()
                // Presale matching compares the attribute key exactly and is case-sensitive.
                val presaleList = nowShowing.value?.let { lst ->
                    lst.filter { m ->
                        val atts = m.movieAttributes
                        if (atts.isNullOrEmpty()) false else {
                            var isMatch = false
                            var k = 0
                            val sz = atts.size
                            while (k < sz) {
                                val at = atts[k]
                                if (at.key == "presale") {
                                    isMatch = true
                                    break
                                }
                                k++
                            }
                            isMatch
                        }
                    }.filter { m ->
                        m.matchesQuery(query.value?.toString() ?: "")
                    }
                }

                if (presaleList != null) {
                    if (presaleList.isNotEmpty()) {
                        presenter.viewRef?.let {
                            it.binding?.let { b ->
                                ViewVisibility.show(b.m)
                                ViewVisibility.show(b.P)
                            }
                            it.binding?.let { b ->
                                ViewVisibility.show(b.B)
                                ViewVisibility.hide(b.G)
                            }
                            val ad = it.binding?.B?.adapter as? UpcomingMoviesAdapter
                            ad?.let { adapter ->
                                adapter.items = presaleList
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // m and P are shown in both branches. An empty list then hides the Presale
                        // sections.
                        presenter.viewRef?.let { fragment ->
                            fragment.binding?.let { b ->
                                ViewVisibility.show(b.m)
                                ViewVisibility.show(b.P)
                            }
                        }
                        PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "")
                        val fragment = presenter.viewRef
                        fragment?.hideSectionsForType(ScreenType.Presale)
                    }
                }
                presenter.endLoading()

                presenter.beginLoading()
                // Premiere uses premiereAttributes and a HomeMoviesAdapter, whose list property is
                // movies rather than items.
                val premiereList = nowShowing.value?.let { lst ->
                    lst.filter { m ->
                        val atts = m.premiereAttributes
                        if (atts.isNullOrEmpty()) false else {
                            var isMatch = false
                            var k = 0
                            val sz = atts.size
                            while (k < sz) {
                                val at = atts[k]
                                if (at.key == "premiere") {
                                    isMatch = true
                                    break
                                }
                                k++
                            }
                            isMatch
                        }
                    }.filter { m ->
                        m.matchesQuery(query.value?.toString() ?: "")
                    }
                }

                if (premiereList != null) {
                    if (premiereList.isNotEmpty()) {
                        presenter.viewRef?.let {
                            it.binding?.let { b ->
                                ViewVisibility.show(b.l)
                                ViewVisibility.show(b.O)
                            }
                            val ad = it.binding?.A?.adapter as? HomeMoviesAdapter
                            ad?.let { adapter ->
                                adapter.movies = premiereList
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        presenter.viewRef?.let {
                            it.binding?.let { b ->
                                ViewVisibility.hide(b.O)
                                ViewVisibility.hide(b.l)
                            }
                        }
                    }
                }
                presenter.endLoading()

                presenter.beginLoading()
                // Only movies with a positive duration are kept. They are sorted after filtering,
                // so the adapter gets the ordered list.
                val nearbyList = nowShowing.value?.let { lst ->
                    lst.filter { m ->
                        m.duration > 0
                    }.filter { m ->
                        m.matchesQuery(query.value?.toString() ?: "")
                    }.sortedWith(SortComparator(3))
                }

                if (nearbyList != null) {
                    // A non-empty list fills z but does not re-show N and k if an earlier empty
                    // update hid them.
                    if (nearbyList.isNotEmpty()) {
                        presenter.viewRef?.let {
                            val ad = it.binding?.z?.adapter as? UpcomingMoviesAdapter
                            ad?.let { adapter ->
                                adapter.items = nearbyList
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        presenter.viewRef?.let {
                            it.binding?.let { b ->
                                ViewVisibility.hide(b.N)
                                ViewVisibility.hide(b.k)
                            }
                        }
                    }
                }
                presenter.endLoading()

                // The incoming list drives the main movie grid. Null and empty both fall back to
                // applyRepoMode.
                if (list != null) {
                    if (list.isNotEmpty()) {
                        presenter.viewRef?.binding?.let { b ->
                            ViewVisibility.hide(b.p)
                            ViewVisibility.show(b.t)
                        }
                        val fragment = presenter.viewRef
                        fragment?.updateMoviesItems(list)
                    } else {
                        val fragment = presenter.viewRef
                        fragment?.let { DrawHelpers.applyRepoMode(it) }
                    }
                } else {
                    presenter.viewRef?.let { DrawHelpers.applyRepoMode(it) }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<WidePromoViewModel>?
                val fragment = presenter.viewRef ?: return
                if (!list.isNullOrEmpty()) {
                    fragment.binding?.let { b ->
                        ViewVisibility.show(b.M)
                        ViewVisibility.show(b.j)
                    }
                    fragment.binding?.let { b ->
                        val adapter = b.y.adapter as PromotionsAdapter?
                        if (adapter != null) {
                            adapter.promotions = list
                            adapter.notifyDataSetChanged()
                            // Auto scroll starts only when the promotions adapter exists.
                            fragment.startBillboardAutoScroll()
                        }
                        // y must use a LinearLayoutManager. Any other manager, or none, throws
                        // ClassCastException.
                        b.y.addOnScrollListener(ScrollStateListener(1, fragment, b.y.layoutManager as LinearLayoutManager))
                        b.s.visibility = View.VISIBLE
                    }
                } else {
                    fragment.hideNoticesSection()
                }
            }
            3 -> {
                val promo = value as WidePromoViewModel?
                val fragment = presenter.viewRef ?: return
                // A null promo hides q and stops before any image load.
                if (promo == null) {
                    fragment.binding?.let { ViewVisibility.hide(it.q) }
                    return
                }
                fragment.binding?.let { ViewVisibility.show(it.q) }
                // With a null or invalid image URL, q stays visible and no image or placeholder is
                // loaded.
                val url = promo.imageUrl?.takeIf { URLUtil.isValidUrl(it) }
                if (url != null) {
                    fragment.binding?.let { b -> LazyFactory.loadImage(b.q, url, R.drawable.cytatro_placeholder) }
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val movies = value as List<MovieViewModel>?
                if (movies != null) {
                    // A null list changes nothing, and an empty list hides the section.
                    if (movies.isEmpty()) {
                        presenter.viewRef?.hideUpcomingSection()
                    } else {
                        presenter.viewRef?.let {
                            it.showUpcomingSection()
                            it.updateUpcomingItems(movies)
                        }
                    }
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<WidePromoViewModel>?
                if (items != null) {
                    // A null list changes nothing, and an empty list hides the near-movies
                    // section.
                    if (items.isEmpty()) {
                        presenter.viewRef?.hideMoviesNearSection()
                    } else {
                        presenter.viewRef?.let {
                            it.showMoviesNearSection()
                            it.updatePromoItems(items)
                        }
                    }
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val movies = value as List<MovieViewModel>?
                if (!movies.isNullOrEmpty()) {
                    val featuredSectionTitle = SettingsManager.settings?.featuredSectionTitle
                    // TRADITIONAL is the default theme. It is kept when no theme is saved or the
                    // saved value does not parse.
                    var theme = AppTheme.TRADITIONAL
                    PreferencesStore.preferences?.getString("APP_THEME", PrefValues.of(theme))?.let { saved ->
                        Navigator.parseTheme(saved)?.let { theme = it }
                    }
                    presenter.viewRef?.let { fragment ->
                        if (movies.isNotEmpty()) {
                            fragment.binding?.let { ViewVisibility.show(it.o) }
                            // The featured carousel is set up only once
                            if (!fragment.featuredInitialized) {
                                fragment.initFeaturedCarousel()
                                fragment.featuredInitialized = true
                            }
                            val adapter = fragment.featuredAdapter
                            adapter.items = movies
                            // A null configured title keeps the adapter's current title.
                            if (featuredSectionTitle != null) {
                                adapter.title = featuredSectionTitle
                            }
                            adapter.theme = theme
                            adapter.notifyDataSetChanged()
                            fragment.binding?.let { ViewVisibility.show(it.o) }
                            // A single featured movie is never auto-scrolled.
                            if (movies.size > 1) {
                                fragment.startFeaturedAutoScroll()
                            }
                        } else {
                            fragment.binding?.let { ViewVisibility.hide(it.o) }
                        }
                    }
                } else {
                    presenter.viewRef?.binding?.let { ViewVisibility.hide(it.o) }
                }
            }
            else -> {
                if ((value as Boolean?) == true) {
                    val vm = presenter.viewModel
                    val fragment = presenter.viewRef ?: return
                    val preferences = PreferencesStore.preferences ?: return
                    // The push fields are handled once per pending flag. Clearing it first means a
                    // later true value does not repeat the navigation.
                    if (!preferences.getBoolean("FIELDS_FROM_PUSH_PENDING", false)) return
                    // apply() writes to disk asynchronously, but the in-memory value reads false
                    // at once.
                    PreferencesStore.preferences?.edit()?.let { editor ->
                        editor.putBoolean("FIELDS_FROM_PUSH_PENDING", false)
                        editor.apply()
                    }

                    // The targets are checked in a fixed order and the first match returns:
                    // now-showing movie, near movie dialog, upcoming movie, cinema filters, then
                    // URL.
                    val movieId = fragment.activity?.intent?.getStringExtra("com.cytatro.BillboardFragment.PUSH_MOVIE_ID")
                    if (movieId != null) {
                        val nowShowing = vm.getNowShowingMovies().value
                        if (nowShowing != null && nowShowing.any { it.key == movieId }) {
                            Navigator.openMovie(fragment.baseActivity, movieId)
                            return
                        }
                        // The movie is not shown here but in a near cinema: suggest the redirection
                        val nearMovie = vm.getNearMovies().value?.firstOrNull { it.key == movieId }
                        if (nearMovie != null) {
                            presenter.viewRef?.let { view ->
                                val nearMovieId = nearMovie.key
                                // A near movie with no title is shown in the message as an empty
                                // name.
                                val message = view.getString(R.string.near_movie_redirect_suggestion_message, nearMovie.title ?: "")
                                view.showDialog(
                                    DialogViewModel(
                                        message = message, buttonMainID = R.string.accept_text,
                                        buttonLeftID = R.string.cancel_text, dialogListener = DialogAction(26, view, nearMovieId)
                                    ),
                                    true
                                )
                            }
                            return
                        }
                    }

                    val upcomingId = fragment.activity?.intent?.getStringExtra("com.cytatro.BillboardFragment.PUSH_UPCOMING_MOVIE_ID")
                    if (upcomingId != null) {
                        val upcoming = vm.getUpcomingMovies().value
                        if (upcoming != null && upcoming.any { it.key == upcomingId }) {
                            Navigator.openUpcomingMovie(fragment.baseActivity, upcomingId)
                            return
                        }
                    }

                    fun hasCinemaFilters(): Boolean {
                        val intent = fragment.activity?.intent ?: return false
                        return when {
                            // Which extras key marks cinema filters depends on the hosting
                            // activity.
                            fragment.activity is BillboardByZoneActivity ->
                                intent.extras?.containsKey("com.cytatro.BillboardByZone.FILTERS_FROM_PUSH") == true
                            else ->
                                intent.extras?.containsKey("com.cytatro.BillboardFragment.PUSH_CINEMA_FILTERS") == true
                        }
                    }
                    // Cinema filters set the pending flag back to true, so the next true value
                    // runs this branch again after the selected cinema is restored.
                    if (hasCinemaFilters()) {
                        PreferencesStore.preferences?.edit()?.let { editor ->
                            editor.putBoolean("FIELDS_FROM_PUSH_PENDING", true)
                            editor.apply()
                        }
                        presenter.restoreSelectedCinema()
                        return
                    }

                    // This is reached only when no earlier target matched. A URL that fails
                    // isValidUrl is dropped without notice.
                    val extraUrl = fragment.activity?.intent?.getStringExtra("com.cytatro.BillboardFragment.PUSH_URL")
                    if (extraUrl != null && URLUtil.isValidUrl(extraUrl)) {
                        LiveDataUtils.openUrl(fragment.baseActivity, extraUrl)
                    }
                }
            }
        }
    }
}
