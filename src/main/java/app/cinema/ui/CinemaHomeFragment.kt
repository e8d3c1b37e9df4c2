/*
 * Drives the home billboard screen b. It fills HomeViewModel from data already cached in
 * CinemaManager, PromoManager and MoviesManager, refetches that data through listener objects, and
 * restores a selected cinema. Loading is reference-counted: each request calls loadingStart before
 * it starts, and loadingEnd is expected once it finishes. After the last one ends, the spinner
 * hides, the tutorial is posted and nearData is set. Section taps log an analytics event by the
 * section's ordinal and then open the matching movie. viewModel is lateinit, so it must be set
 * before any method here runs.
 */
package app.cinema.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import sa.ImageItem
import app.cinema.model.CinemaViewModel as CinemaModelViewModel
import app.models.Navigator
import app.models.ScreenType
import app.screens.BillboardFragment
import app.screens.HomeTutorialTask
import app.viewutil.ViewVisibility
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.user.PreferencesStore
import app.utils.LiveDataUtils
import app.viewmodel2.CinemaViewModel
import app.viewmodel2.CardDetailViewModel
import app.viewmodel2.HomeViewModel
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.managers.PromoManager

class CinemaHomeFragment(target: Any?, mode: Int) : androidx.fragment.app.ScreenPresenter<BillboardFragment>(target, mode) {

    lateinit var viewModel: HomeViewModel

    /**
     * Counts requests opened by loadingStart and not yet closed by loadingEnd. Only the step from
     * 0 to 1 and the step from 1 to 0 change what is shown.
     */
    var loadingCount: Int = 0

    lateinit var sectionsAdapter: CardDetailViewModel

    /**
     * Only the first of several overlapping starts shows loading. For example, the three starts in
     * refreshData show it once and leave the count at 3.
     */
    fun loadingStart() {
        if (loadingCount == 0) {
            b?.showLoading(null)
        }
        loadingCount++
    }

    /**
     * Starting from a count of 3, the first two calls only lower it to 2 and then 1. The third
     * call stops the swipe-refresh spinner, hides loading and runs the follow-up steps.
     */
    fun loadingEnd() {
        loadingCount--

        if (loadingCount == 0) {
            b?.binding?.swipeRefresh?.isRefreshing = false
            b?.hideLoading()
            b?.let {
                // The tutorial is posted to the main looper instead of running inline, so it runs
                // after the current message, once loading is hidden.
                Handler(Looper.getMainLooper()).post(HomeTutorialTask(it, 0))
            }
            // Every home load has ended, so a push's target can now be looked up.
            viewModel.nearData.value = true
        }
    }

    // Cargamos la lista de cinemas de cercania para obtener el objeto de cinema seleccionado
    // y elementos necesarios para el itemCard
    fun restoreSelectedCinema() {
        // While b is null, nothing here runs.
        b?.let { view ->
            view.showLoading(null)

            // Nothing is loaded unless cinemaId holds a cinema id. Note that the loading shown
            // just above is not counted in loadingCount.
            if (viewModel.cinemaId.value == null) view.hideLoading()
            viewModel.cinemaId.value?.let { cinemaId ->

                ViewModelProvider(view.getBaseActivity())[CinemaViewModel::class.java].let {

                    // This comes from the activity-scoped CinemaViewModel, so the cinema set below
                    // is visible to other screens of the same activity.
                    val cinemaListener = it.cinemaSearch

                    // With no cached cinemas, they are fetched for the state id stored in
                    // preferences. An empty string is sent when that id or the preferences are
                    // missing. The request is counted, and CinemaListener gets cinemaId and
                    // cinemaSearch to finish the selection.
                    if (CinemaManager.locationCinemas.isNullOrEmpty()){
                        loadingStart()

                        CinemaManager.getLocationCinemas(
                            PreferencesStore.preferences?.getString("PREF_STATE_ID", "") ?: "",
                            CinemaListener(this, cinemaId, cinemaListener))

                    }else{
                        // With a cached list, the cinema is matched by id. When none matches,
                        // loading is hidden and nothing opens.
                        val selectedCinemaSearchModel =
                            CinemaManager.locationCinemas?.firstOrNull { cinema -> cinema.id == cinemaId }
                        if (selectedCinemaSearchModel == null) b?.hideLoading()

                        selectedCinemaSearchModel?.let{
                            val cinemaViewModel = CinemaModelViewModel(it)
                            // The home's now-showing movies are attached to the published cinema.
                            // This is null if none have been loaded yet.
                            cinemaViewModel.movies = viewModel.nowShowingMovies.value
                            cinemaListener.value = cinemaViewModel

                            // This pairs with the showLoading at the top of the method, not with
                            // loadingStart.
                            b?.hideLoading()
                            b?.openBillboardByCinema(cinemaId)

                        }

                    }

                }
            }
        }
    }

    // region Populate
    fun populateSections() {
        b?.showLoading(null)

        // Movies
        CinemaManager.cinemaMovies?.let {
            // Each section is set only when its manager already holds cached data. A null cache
            // leaves that section's current value unchanged.
            viewModel.setNowShowingMovies(it)
        }

        // Promos
        PromoManager.promos?.let {
            viewModel.setPromos(it)
        }

        // Wide Promos
        PromoManager.widePromos?.let {
            viewModel.setWidePromos(it)
        }

        // Upcoming Movies
        MoviesManager.upcomingMovies?.let {
            viewModel.setUpcomingMovies(it)
        }

        // Posters
        LiveDataUtils.notifyChanged(viewModel.featuredMovies)
    }
    // endregion

    // region Events
    fun onSectionItemClick(sectionType: ScreenType, itemSelected: ImageItem) {

        // Analytics event by section position
        when (sectionType.ordinal) {
            // Branches on ordinal, not on the constant: 0 billboard, 3 presale, 4 release, 5
            // popular, 6 exclusive, 7 nearby. Other ordinals log nothing, and reordering
            // ScreenType changes which event is sent.
            0 -> Analytics.logEvent(AnalyticsClickEvent.CLICK_MOVIE_BILLBOARD, AnalyticsAction.SECTION, status = EventStatus.MOVIE_BILLBOARD)
            3 -> Analytics.logEvent(AnalyticsClickEvent.CLICK_MOVIE_PRESALE, AnalyticsAction.SECTION, status = EventStatus.MOVIE_PRESALE)
            4 -> Analytics.logEvent(AnalyticsClickEvent.CLICK_MOVIE_RELEASE, AnalyticsAction.SECTION, status = EventStatus.MOVIE_BILLBOARD)
            5 -> Analytics.logEvent(AnalyticsClickEvent.CLICK_MOVIE_POPULAR, AnalyticsAction.SECTION, status = EventStatus.MOVIE_BILLBOARD)
            6 -> Analytics.logEvent(AnalyticsClickEvent.CLICK_MOVIE_EXCLUSIVE, AnalyticsAction.SECTION, status = EventStatus.MOVIE_EXCLUSIVE)
            7 -> Analytics.logEvent(AnalyticsClickEvent.CLICK_MOVIE_NEARBY, AnalyticsAction.SECTION, status = EventStatus.MOVIE_NEARBY)
        }

        // imageId is compared with movie ids.
        val itemId = itemSelected.imageId

        when (sectionType) {
            // Poster taps search featuredMovies, and every other section searches
            // nowShowingMovies. An item missing from that list opens nothing.
            ScreenType.POSTER -> {
                viewModel.featuredMovies.value?.firstOrNull { movie -> movie.id == itemId }?.let {
                    // A null movie id returns from onSectionItemClick without navigating.
                    b?.let { b ->
                        Navigator.openMovie(b.getBaseActivity(), it.id ?: return)
                    }
                }
            }
            else -> {
                viewModel.nowShowingMovies.value?.firstOrNull { movie -> movie.id == itemId }?.let {
                    b?.let { b ->
                        Navigator.openMovie(b.getBaseActivity(), it.id ?: return)
                    }
                }
            }
        }
    }
    // endregion

    /** Shows the featured carousel items that [viewModel] published. */
    fun onFeaturedData(viewModel: HomeViewModel, data: Any?) {
        // Hands data to a BillboardUpdateHandler of kind 6 bound to this presenter.
        BillboardUpdateHandler(this, 6).invoke(data)
    }

    // region Refresh
    fun refreshData() {
        // Up to three loads are counted, each closed by its own callback. Loading stays visible
        // until all of them have ended.
        viewModel.cinemaId.value?.let {
            // Movies are refetched only while a cinema is selected. Without one, the count reaches
            // 2, and loading ends once promos and upcoming movies return.
            loadingStart()
            CinemaManager.getCinemaMovies(it, NowShowingMoviesListener(this))
        }
        loadingStart()
        PromoManager.getPromos(HomePromoCallback(this))
        loadingStart()
        MoviesManager.getUpcomingMovies((MoviesCallback(this)))
    }
    // endregion

    fun updateSectionVisibility() {
        // Shows the no-movies message and hides the billboard frame and every movie section with
        // its title. Nothing happens while b is null.
        b?.apply {
            binding?.let {
                ViewVisibility.hide(it.framelayoutHomeSectionBillboard)
                ViewVisibility.show(it.groupNoMoviesMessage)
            }

            // clearSections still runs when binding is null, even though all the hide and show
            // steps are then skipped.
            this.clearSections()

            binding?.let {
                ViewVisibility.hide(it.recyclerlayoutHomeMovies)
                ViewVisibility.hide(it.titleHomeBillboard)
            }

            binding?.let {
                ViewVisibility.hide(it.recyclerlayoutHomePresale)
                ViewVisibility.hide(it.titleHomePresale)
            }

            binding?.let {
                ViewVisibility.hide(it.recyclerlayoutHomeUpcoming)
                ViewVisibility.hide(it.titleHomeUpcoming)
            }

            binding?.let {
                ViewVisibility.hide(it.recyclerlayoutHomeExclusive)
                ViewVisibility.hide(it.titleHomeExclusive)
            }

        }
    }

}
