/*
 * Pushes values observed from the home screen's view model into the billboard views. The
 * constructor's caseIndex fixes, once, which branch of invoke runs, so each instance is a
 * single-purpose (Any?) -> Unit observer. Each branch casts the untyped value to the shape it
 * expects: a string, a list of movies or promos, one promo, or a Boolean. Branch 1 rebuilds the
 * exclusive, presale, premiere and duration-based sections from the now-showing LiveData and the
 * search text, then updates the main billboard from the incoming list. The fallback branch uses a
 * pending push flag to open a movie, suggest a near cinema, restore cinema filters or open a URL,
 * checked in that order.
 */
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
import app.jalrinia.applyRepoMode
import app.imaging.LazyFactory
import app.cinema.model.DialogViewModel
import app.cinema.model.MovieViewModel
import app.cinema.model.WidePromoViewModel
import app.user.PreferencesStore
import app.utils.LiveDataUtils
import app.viewmodel2.HomeViewModel
import app.viewutil.ViewVisibility

/**
 * Handles the billboard presenter's data updates; [caseIndex] selects which update is applied.
 */
class BillboardUpdateHandler(@JvmField val presenter: CinemaHomeFragment, @JvmField val caseIndex: Int) : (Any?) -> Unit {

    /**
     * Holds the scroll listener that the last branch-2 update attached to the notices list, so the
     * next update can remove it before adding a new one. Without the removal, each promo update
     * would add one more listener to the same RecyclerView. Only branch 2 reads or writes this
     * field.
     */
    private var noticesScrollListener: ScrollStateListener? = null

    /**
     * Builds a branch-1 handler: caseIndex is always 1 here, so every value is treated as the
     * movie list.
     */
    constructor(presenter: CinemaHomeFragment, viewModel: HomeViewModel) : this(presenter, 1)

    /**
     * The casts below are Kotlin `as` casts, so a value of another type throws ClassCastException.
     * For the list branches, only the List part is checked at runtime; the element type is
     * unchecked.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Only a non-null string triggers the update, and its content is ignored. The
                // title comes from the saved cinema name, falling back to "" when the preferences
                // or the key are missing.
                if ((value as String?) != null) {
                    val cinemaName = PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "") ?: ""
                    // If presenter.b or its base activity is absent, the title is silently left
                    // unchanged.
                    presenter.b?.getBaseActivity()?.setToolbarTitle(cinemaName)
                }
            }
            // Each of the four sections is wrapped in its own loadingStart/loadingEnd pair and
            // built in a fixed order: exclusive, presale, premiere, then duration. The main
            // billboard from the incoming list comes last.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<MovieViewModel>?
                presenter.loadingStart()
                val vm = presenter.viewModel
                val nowShowing = vm.nowShowingMovies
                // The errorMessage LiveData supplies the search text. Each section passes its
                // toString() to matchesQuery, or "" when it holds no value.
                val query = vm.errorMessage

                // Every section below filters the now-showing LiveData, not the incoming list. A
                // movie qualifies here if any filter displayName contains "Exclusiva", ignoring
                // case. Null or empty filters exclude it.
                val filtered = nowShowing.value?.let { lst ->
                    lst.filter { m ->
                        val atts = m.filters
                        if (atts.isNullOrEmpty()) false else {
                            var isMatch = false
                            var k = 0
                            val sz = atts.size
                            // The scan stops at the first match. For example, with filter
                            // displayNames [null, "Sala", "exclusiva vip"], the null is skipped,
                            // "Sala" fails, and the third name matches regardless of case, so the
                            // movie is kept.
                            while (k < sz) {
                                val typeName = atts[k].displayName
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

                // The list is null only when the now-showing LiveData has no value; in that case
                // the exclusive views are left untouched. Otherwise the frame and title are shown
                // first, even when the filtered list is empty.
                if (filtered != null) {
                    val frag = presenter.b
                    frag?.binding?.let {
                        it.framelayoutHomeSectionExclusive.visibility = View.VISIBLE
                        it.titleHomeExclusive.visibility = View.VISIBLE
                    }

                    // If the adapter is missing or is not an UpcomingMoviesAdapter, the recycler
                    // is still made visible, but its items are not replaced.
                    if (filtered.isNotEmpty()) {
                        presenter.b?.let {
                            it.binding?.let { b ->
                                ViewVisibility.show(b.recyclerlayoutHomeExclusive)
                                ViewVisibility.hide(b.textHomeMessageExclusive)
                            }
                            val ad = it.binding?.recyclerlayoutHomeExclusive?.adapter as? UpcomingMoviesAdapter
                            ad?.let { adapter ->
                                adapter.items = filtered
                                // The whole list is swapped, so every row is rebound rather than
                                // only the changed positions.
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "")
                        // An empty result leaves the hiding to hideSectionsForType with
                        // ScreenType.Exclusive. The frame and title were already shown above, so
                        // that call runs last and decides their final state.
                        presenter.b?.hideSectionsForType(ScreenType.Exclusive)
                    }
                }
                presenter.loadingEnd()

                presenter.loadingStart()
                // Presale matching compares the attribute id exactly and is case-sensitive.
                val presaleList = nowShowing.value?.let { lst ->
                    lst.filter { m ->
                        val atts = m.attributes
                        // A null or empty attribute list excludes the movie, just as empty filters
                        // do in the exclusive section.
                        if (atts.isNullOrEmpty()) false else {
                            var isMatch = false
                            var k = 0
                            val sz = atts.size
                            while (k < sz) {
                                val at = atts[k]
                                if (at.id == "presale") {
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

                // Same tri-state as the exclusive section: null means no change, non-empty fills
                // the presale adapter, and empty goes through hideSectionsForType.
                if (presaleList != null) {
                    if (presaleList.isNotEmpty()) {
                        presenter.b?.let {
                            it.binding?.let { b ->
                                ViewVisibility.show(b.framelayoutHomeSectionPresale)
                                ViewVisibility.show(b.titleHomePresale)
                            }
                            it.binding?.let { b ->
                                ViewVisibility.show(b.recyclerlayoutHomePresale)
                                ViewVisibility.hide(b.textHomeMessagePresale)
                            }
                            val ad = it.binding?.recyclerlayoutHomePresale?.adapter as? UpcomingMoviesAdapter
                            ad?.let { adapter ->
                                adapter.items = presaleList
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // The frame and title are shown before hideSectionsForType with
                        // ScreenType.Presale runs, so anything that call hides stays hidden.
                        presenter.b?.let { fragment ->
                            fragment.binding?.let { b ->
                                ViewVisibility.show(b.framelayoutHomeSectionPresale)
                                ViewVisibility.show(b.titleHomePresale)
                            }
                        }
                        PreferencesStore.preferences?.getString("PREF_CINEMA_NAME", "")
                        val fragment = presenter.b
                        fragment?.hideSectionsForType(ScreenType.Presale)
                    }
                }
                presenter.loadingEnd()

                presenter.loadingStart()
                // This is the same exact-id attribute match as presale, but it looks for
                // "premiere".
                val premiereList = nowShowing.value?.let { lst ->
                    lst.filter { m ->
                        val atts = m.attributes
                        if (atts.isNullOrEmpty()) false else {
                            var isMatch = false
                            var k = 0
                            val sz = atts.size
                            while (k < sz) {
                                val at = atts[k]
                                if (at.id == "premiere") {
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
                    // Unlike the exclusive and presale sections, premiere uses a HomeMoviesAdapter
                    // and its movies property. It also never toggles a recycler or message view.
                    if (premiereList.isNotEmpty()) {
                        presenter.b?.let {
                            it.binding?.let { b ->
                                ViewVisibility.show(b.framelayoutHomeSectionPremiere)
                                ViewVisibility.show(b.titleHomePremiere)
                            }
                            val ad = it.binding?.recyclerlayoutHomePremiere?.adapter as? HomeMoviesAdapter
                            ad?.let { adapter ->
                                adapter.movies = premiereList
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // An empty premiere list hides the title and frame directly, without going
                        // through hideSectionsForType.
                        presenter.b?.let {
                            it.binding?.let { b ->
                                ViewVisibility.hide(b.titleHomePremiere)
                                ViewVisibility.hide(b.framelayoutHomeSectionPremiere)
                            }
                        }
                    }
                }
                presenter.loadingEnd()

                presenter.loadingStart()
                // Only movies with a positive duration are kept, and a null duration counts as
                // 0.0. For example, durations [null, 0.0, 95.0] keep only the 95.0 movie. The
                // survivors are then search-filtered and ordered by SortComparator(3).
                val nearbyList = nowShowing.value?.let { lst ->
                    lst.filter { m ->
                        (m.duration ?: 0.0) > 0
                    }.filter { m ->
                        m.matchesQuery(query.value?.toString() ?: "")
                    }.sortedWith(SortComparator(3))
                }

                if (nearbyList != null) {
                    // A non-empty list shows the section again, an earlier empty update (a search
                    // that matched nothing) may have hidden it.
                    if (nearbyList.isNotEmpty()) {
                        presenter.b?.let {
                            it.binding?.let { b ->
                                ViewVisibility.show(b.titleHomePopularity)
                                ViewVisibility.show(b.framelayoutHomeSectionPopularity)
                            }
                            val ad = it.binding?.recyclerlayoutHomePopularity?.adapter as? UpcomingMoviesAdapter
                            ad?.let { adapter ->
                                adapter.items = nearbyList
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        presenter.b?.let {
                            it.binding?.let { b ->
                                ViewVisibility.hide(b.titleHomePopularity)
                                ViewVisibility.hide(b.framelayoutHomeSectionPopularity)
                            }
                        }
                    }
                }
                presenter.loadingEnd()

                // Only here is the incoming value used. A non-empty list hides the no-movies group
                // and shows the search and billboard views before handing the list to
                // updateMoviesItems. An empty or null list calls applyRepoMode with presenter.b
                // instead.
                if (list != null) {
                    if (list.isNotEmpty()) {
                        presenter.b?.binding?.let { b ->
                            ViewVisibility.hide(b.groupNoMoviesMessage)
                            ViewVisibility.show(b.parentHomeSearch)
                            // The billboard the search hid (updateSectionVisibility) shows the matches.
                            ViewVisibility.show(b.framelayoutHomeSectionBillboard)
                            ViewVisibility.show(b.recyclerlayoutHomeMovies)
                            ViewVisibility.show(b.titleHomeBillboard)
                        }
                        val fragment = presenter.b
                        fragment?.updateMoviesItems(list)
                    } else {
                        val fragment = presenter.b
                        fragment?.let { applyRepoMode(it) }
                    }
                } else {
                    presenter.b?.let { applyRepoMode(it) }
                }
            }
            // Branch 2 stops immediately when presenter.b is null. A null or empty promo list goes
            // to hideNoticesSection.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<WidePromoViewModel>?
                val fragment = presenter.b ?: return
                if (!list.isNullOrEmpty()) {
                    fragment.binding?.let { b ->
                        ViewVisibility.show(b.titleHomeNotices)
                        ViewVisibility.show(b.framelayoutHomeSectionNotices)
                    }
                    fragment.binding?.let { b ->
                        val adapter = b.recyclerlayoutHomeNotices.adapter as PromotionsAdapter?
                        if (adapter != null) {
                            adapter.promotions = list
                            adapter.notifyDataSetChanged()
                            // Auto-scroll starts only after the promotions were actually set,
                            // which requires an adapter to be present.
                            fragment.startBillboardAutoScroll()
                        }
                        noticesScrollListener?.let { b.recyclerlayoutHomeNotices.removeOnScrollListener(it) }
                        // The layout manager is cast with `as`, so the notices list must use a
                        // LinearLayoutManager or this line throws. The listener is stored before
                        // being added, so the next update can remove it.
                        val scrollListener = ScrollStateListener(1, fragment, b.recyclerlayoutHomeNotices.layoutManager as LinearLayoutManager)
                        noticesScrollListener = scrollListener
                        b.recyclerlayoutHomeNotices.addOnScrollListener(scrollListener)
                        // The page indicator is shown on every non-empty update, even when no
                        // adapter was found.
                        b.indicatorNotices.visibility = View.VISIBLE
                    }
                } else {
                    fragment.hideNoticesSection()
                }
            }
            // Branch 3 stops immediately when presenter.b is null. A null promo hides the wide
            // image and returns.
            3 -> {
                val promo = value as WidePromoViewModel?
                val fragment = presenter.b ?: return
                if (promo == null) {
                    fragment.binding?.let { ViewVisibility.hide(it.imageHomeWidePromo) }
                    return
                }
                fragment.binding?.let { ViewVisibility.show(it.imageHomeWidePromo) }
                // Only a URL that URLUtil.isValidUrl accepts is loaded. A missing or invalid URL
                // leaves the image visible but does not reload it, so it keeps whatever it showed
                // before.
                val url = promo.imageUrl?.takeIf { URLUtil.isValidUrl(it) }
                if (url != null) {
                    // The placeholder drawable is passed to LazyFactory.loadImage together with
                    // the target view and URL.
                    fragment.binding?.let { b -> LazyFactory.loadImage(b.imageHomeWidePromo, url, R.drawable.cytatro_placeholder) }
                }
            }
            // Branch 4 is tri-state: null changes nothing, empty hides the upcoming section, and
            // non-empty shows the section before giving it the movies.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val movies = value as List<MovieViewModel>?
                if (movies != null) {
                    if (movies.isEmpty()) {
                        presenter.b?.hideUpcomingSection()
                    } else {
                        presenter.b?.let {
                            it.showUpcomingSection()
                            it.updateUpcomingItems(movies)
                        }
                    }
                }
            }
            // Branch 5 follows the same tri-state rule for promo items, but targets the
            // movies-near section.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<WidePromoViewModel>?
                if (items != null) {
                    if (items.isEmpty()) {
                        presenter.b?.hideMoviesNearSection()
                    } else {
                        presenter.b?.let {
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
                    // A null featuredSectionTitle leaves the adapter's current cinemaName
                    // unchanged, see the check further down.
                    val featuredSectionTitle = SettingsManager.settings?.featuredSectionTitle
                    // The theme defaults to TRADITIONAL. A saved label replaces it only when
                    // Navigator.findByLabel resolves it, so an unknown label keeps the default.
                    var theme = AppTheme.TRADITIONAL
                    PreferencesStore.preferences?.getString("APP_THEME", theme.label)?.let { saved ->
                        Navigator.findByLabel(saved)?.let { theme = it }
                    }
                    presenter.b?.let { fragment ->
                        if (movies.isNotEmpty()) {
                            fragment.binding?.let { ViewVisibility.show(it.groupFeaturedMovie) }
                            // The featured carousel's pager is set up once, in the fragment's
                            // onViewCreated.
                            val adapter = fragment.featuredAdapter.value
                            // The adapter is always given new items and a style, and the list is
                            // rebound as a whole.
                            adapter.items = movies
                            if (featuredSectionTitle != null) {
                                adapter.cinemaName = featuredSectionTitle
                            }
                            adapter.style = theme
                            adapter.notifyDataSetChanged()
                            fragment.binding?.let { ViewVisibility.show(it.groupFeaturedMovie) }
                            // Auto-scroll starts only with at least two movies. With exactly one
                            // movie the carousel stays still.
                            if (movies.size > 1) {
                                fragment.startFeaturedAutoScroll()
                            }
                        } else {
                            fragment.binding?.let { ViewVisibility.hide(it.groupFeaturedMovie) }
                        }
                    }
                } else {
                    // A null or empty featured list hides the featured group.
                    presenter.b?.binding?.let { ViewVisibility.hide(it.groupFeaturedMovie) }
                }
            }
            else -> {
                // The fallback branch runs for any caseIndex outside 0 to 6. Only a value of true
                // proceeds; null and false do nothing.
                if ((value as Boolean?) == true) {
                    val vm = presenter.viewModel
                    val fragment = presenter.b ?: return
                    val preferences = PreferencesStore.preferences ?: return
                    // The pending flag gates all push routing, and a missing flag reads as false.
                    if (!preferences.getBoolean("FIELDS_FROM_PUSH_PENDING", false)) return
                    // The flag is cleared before any routing, so a repeated true value does not
                    // route the same push twice.
                    PreferencesStore.preferences?.edit()?.let { editor ->
                        editor.putBoolean("FIELDS_FROM_PUSH_PENDING", false)
                        editor.apply()
                    }

                    // The movie is opened only if its id is among the loaded now-showing movies.
                    // If that list has no value yet, the movie route is skipped and routing
                    // continues below.
                    val movieId = fragment.activity?.intent?.getStringExtra("com.cytatro.BillboardFragment.PUSH_MOVIE_ID")
                    if (movieId != null) {
                        val nowShowing = vm.nowShowingMovies.value
                        if (nowShowing != null && nowShowing.any { it.id == movieId }) {
                            Navigator.openMovie(fragment.getBaseActivity(), movieId)
                            return
                        }
                        // The movie is not shown here but in a near cinema (featuredMovies holds the area
                        // movies): suggest the redirection
                        val nearMovie = vm.featuredMovies.value?.firstOrNull { it.id == movieId }
                        // This route is reached only when the id is absent from now-showing. The
                        // dialog shows the movie's title, or "" when the title is null, and hands
                        // the movie id to the DialogAction listener.
                        if (nearMovie != null) {
                            presenter.b?.let { view ->
                                val nearMovieId = nearMovie.id
                                val message = view.getString(R.string.near_movie_redirect_suggestion_message, nearMovie.title ?: "")
                                view.showDialog(
                                    DialogViewModel(
                                        message = message, buttonMainID = R.string.accept_text,
                                        buttonLeftID = R.string.cancel_text, dialogListener = DialogAction(26, view, nearMovieId)
                                    ),
                                    true
                                )
                            }
                            // Returning here keeps the upcoming, filter and URL routes from also
                            // firing for the same push.
                            return
                        }
                    }

                    // The upcoming route is checked only after the movie routes. An id missing
                    // from upcomingMovies falls through to the filter check.
                    val upcomingId = fragment.activity?.intent?.getStringExtra("com.cytatro.BillboardFragment.PUSH_UPCOMING_MOVIE_ID")
                    if (upcomingId != null) {
                        val upcoming = vm.upcomingMovies.value
                        if (upcoming != null && upcoming.any { it.id == upcomingId }) {
                            Navigator.openUpcomingMovie(fragment.getBaseActivity(), upcomingId)
                            return
                        }
                    }

                    // Only the presence of the key is checked, never its value. Which key is
                    // checked depends on the host activity: BillboardByZoneActivity uses its own
                    // key, and every other activity uses the fragment's key. With no intent, the
                    // result is false.
                    fun hasCinemaFilters(): Boolean {
                        val intent = fragment.activity?.intent ?: return false
                        return when {
                            fragment.activity is BillboardByZoneActivity ->
                                intent.extras?.containsKey("com.cytatro.BillboardByZone.FILTERS_FROM_PUSH") == true
                            else ->
                                intent.extras?.containsKey("com.cytatro.BillboardFragment.PUSH_CINEMA_FILTERS") == true
                        }
                    }
                    // With cinema filters present, the pending flag is set back to true before
                    // restoreSelectedCinema runs. The next true value reaching this branch
                    // therefore passes the gate and routes again.
                    if (hasCinemaFilters()) {
                        PreferencesStore.preferences?.edit()?.let { editor ->
                            editor.putBoolean("FIELDS_FROM_PUSH_PENDING", true)
                            editor.apply()
                        }
                        presenter.restoreSelectedCinema()
                        return
                    }

                    // The URL is the last route and is opened only when URLUtil.isValidUrl accepts
                    // it. An invalid URL is ignored.
                    val extraUrl = fragment.activity?.intent?.getStringExtra("com.cytatro.BillboardFragment.PUSH_URL")
                    if (extraUrl != null && URLUtil.isValidUrl(extraUrl)) {
                        LiveDataUtils.openUrl(fragment.getBaseActivity(), extraUrl)
                    }
                }
            }
        }
    }
}
