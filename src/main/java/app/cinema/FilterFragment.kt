/*
 * Drives the billboard filter screen: it gathers cinema, movie, language, format and hour-range
 * options into activity-scoped view models, shows them in a BillboardFilterFragment, and narrows
 * the searched cinema's movies by the picks. For a zone billboard, loadOptions fills the pick
 * lists from CinemaManager and then calls reloadFilters; for a cinema billboard, reloadFilters
 * builds the format and language lists from the searched cinema's movie attributes. reloadFilters
 * does its list work on Dispatchers.Default and moves each LiveData write and view call onto the
 * main thread. The change handlers push options into filter sections and call refreshBillboard,
 * which applies the picks to the cinema and notifies its observers.
 */
package app.cinema

import android.os.Bundle
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import app.user.Analytics
import app.cinema.ui.FilterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.format.DateTimeFormat
import app.models.BillboardType
import app.viewmodel2.AccountViewModel
import app.viewmodel2.CinemaViewModel
import app.viewmodel2.CounterViewModel
import app.filters.Selectable
import app.shared.SharedScreen
import app.utils.LiveDataUtils
import app.billboard4.BillboardFilterFragment
import app.cinema.model.CinemaViewModel as CinemaItem
import app.cinema.model.MovieAttributeViewModel
import app.events.OnItemSelectedListener
import app.ui4.FilterButtonSectionAdapter
import com.cytatro.R
import filters.SectionItem

class FilterFragment(billboardFragment: BillboardFilterFragment, val billboardType: BillboardType) : ScreenPresenter<Any>(billboardFragment, 3),
    SharedScreen {

    val cinemaViewModel: CinemaViewModel
    val filterViewModel: AccountViewModel
    /** The cinema and movie options, where their pick lists (SimpleFilterFragment tabs 1 and 0) read and apply them. */
    val pickLists: CounterViewModel

    companion object {
        val defaultFilterId = 0
        /**
         * Settings are read once, when the companion is initialized, so a later change to
         * lastMovieHour is not seen here; with no settings or no hour the value is 0. Example:
         * "02:00:00" is 7,200,000 ms of the day, plus 1,000, giving 7,201,000.
         */
        @JvmField
        val lastMovieMillis = SettingsManager.getSettings()?.lastMovieHour?.let {
            val formatter = DateTimeFormat.forPattern("HH:mm:ss")
            formatter.parseLocalTime(it).millisOfDay + 1000L
        } ?: 0L
        @JvmField
        val endOfDayMillis = lastMovieMillis + 24 * 3600 * 1000 - 60 * 1000
        /**
         * Always 86,340,000 ms, whatever lastMovieMillis is.
         */
        val dayRangeMillis = endOfDayMillis - lastMovieMillis
    }

    init {
        val activity = billboardFragment.getBaseActivity()
        // The view models come from the activity's store, so every fragment of that activity
        // asking for the same class gets the same instance and shares its state.
        cinemaViewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[CinemaViewModel::class.java]
        val activity2 = billboardFragment.getBaseActivity()
        filterViewModel = ViewModelProvider(
            activity2.viewModelStore,
            activity2.defaultViewModelProviderFactory,
            activity2.defaultViewModelCreationExtras
        )[BillboardViewModel::class.java]
        pickLists = ViewModelProvider(activity2)[CounterViewModel::class.java]

        // One screen-view event is logged per billboard type; any other type logs nothing.
        when (billboardType) {
            BillboardType.BILLBOARD_BY_CINEMA -> {
                val bundle = Bundle()
                bundle.putString("SCREEN", "FILTER_CINEMA_MOVIES")
                Analytics.firebaseAnalytics?.logEvent("screen_view_filter_cinema_movies", bundle)
            }
            BillboardType.BILLBOARD_BY_ZONE -> {
                val bundle = Bundle()
                bundle.putString("SCREEN", "FILTER_ZONE_BILLBOARD")
                Analytics.firebaseAnalytics?.logEvent("SCREEN_VIEW_FILTER_ZONE_BILLBOARD", bundle)
            }
        }

    }

    /**
     * Resets the filter to everything: each entry of the four option lists becomes selected, each
     * list's observers are told through notifyChanged, since changing entries in place does not
     * fire LiveData by itself, and the hour range returns to its full bounds. Lists that are still
     * null are skipped.
     */
    fun clearSelections() {
        filterViewModel.let { filter ->
            pickLists.secondTabFilters.value?.forEach { it.isSelected = true }
            LiveDataUtils.notifyChanged(pickLists.secondTabFilters)

            pickLists.firstTabFilters.value?.forEach { it.isSelected = true }
            LiveDataUtils.notifyChanged(pickLists.firstTabFilters)

            filter.qualityOptions.value?.forEach { it.isSelected = true }
            LiveDataUtils.notifyChanged(filter.qualityOptions)

            filter.timeRangeOptions.value?.forEach { it.isSelected = true }
            LiveDataUtils.notifyChanged(filter.timeRangeOptions)

            filter._startTime.value = lastMovieMillis
            filter._endTime.value = endOfDayMillis
        }
    }

    /**
     * The load on open (CinemaSuspendLambda kind 9): a zone's filter offers the cinemas of the zone
     * billboard's answer and their movies, "all" first, as its cinema and movie options.
     */
    suspend fun loadOptions() {
        // Only a zone billboard loads options here; any other type returns without touching the
        // view models.
        if (billboardType != BillboardType.BILLBOARD_BY_ZONE) return
        val cinemas = CinemaManager.billboardCinemas.orEmpty().map { CinemaItem(it) }
        // Each movie once, as an option of its id and title (as the zone's cinema buttons are built).
        val movies = cinemas.flatMap { it.movies.orEmpty() }.distinctBy { it.id }
            .map { movie -> MovieAttributeViewModel().apply { id = movie.id; displayName = movie.getTitleOrEmpty(); setSelected(true) } }
        // The lists are built in the caller's context; only the LiveData writes and reloadFilters
        // run on the main thread.
        withContext(Dispatchers.Main) {
            cinemaViewModel.cinemaOptions.value = cinemas
            // Pick lists are filled only while null, so selections made earlier in the activity
            // survive a reopen; each new list has the "all" entry first.
            if (pickLists.secondTabFilters.value == null) pickLists.secondTabFilters.value = listOf<Selectable>(FilterFactory.createAllFilter()) + cinemas
            if (pickLists.firstTabFilters.value == null) pickLists.firstTabFilters.value = listOf<Selectable>(FilterFactory.createAllFilter()) + movies
            // It shows the loader: views are touched on the main thread only.
            reloadFilters()
        }
    }

    /**
     * Shows the loader, then on Dispatchers.Default prepares the option lists for the billboard
     * type, publishes them to filterViewModel on the main thread and hides the loader at the end.
     * It touches the view before launching, so it is called on the main thread.
     */
    fun reloadFilters() {
        (b as BillboardFilterFragment?)?.showLoading(null)
        CoroutineScope(Dispatchers.Default).launch {
            val vm = cinemaViewModel

            when (billboardType) {
                BillboardType.BILLBOARD_BY_CINEMA -> {
                    // With no searched cinema nothing is built for this type, but the steps after
                    // the when still run.
                    vm.cinemaSearch.value?.let { cinema ->
                        if (vm.showtimeDates.value == null) {
                            val moviePlans = arrayListOf<Selectable>(FilterFactory.createAllFilter())
                            moviePlans.addAll(cinema.movieAttributes.filter { !it.isLanguageAttribute() })
                            withContext(Dispatchers.Main) { vm.showtimeDates.value = moviePlans }
                            vm.showtimeDates.value?.firstOrNull()?.let { toggleTimeRange(it) }
                        }
                        // The same for languages: only language attributes, "all" first, then
                        // toggleQuality on the head entry.
                        if (vm.cinemaSorted.value == null) {
                            val movies = arrayListOf<Selectable>(FilterFactory.createAllFilter())
                            movies.addAll(cinema.movieAttributes.filter { it.isLanguageAttribute() })
                            withContext(Dispatchers.Main) { vm.cinemaSorted.value = movies }
                            vm.cinemaSorted.value?.firstOrNull()?.let { toggleQuality(it) }
                        }
                    }
                }
                BillboardType.BILLBOARD_BY_ZONE -> {
                    // A current cinema selection takes precedence over the loaded cinema options.
                    var options: List<Selectable>? = vm.cinemaSelection.value ?: vm.cinemaOptions.value
                    // Make sure the "all" entry heads the list.
                    if (options != null && !options.contains(FilterFactory.createAllFilter())) {
                        val withAll = arrayListOf<Selectable>(FilterFactory.createAllFilter())
                        withAll.addAll(options)
                        options = withAll
                    }
                    // Only names cross to the fragment; either list is null when its source is.
                    val zoneNames = vm.zoneSelection.value?.map { it.name }
                    val cinemaNames = options?.map { it.name }
                    withContext(Dispatchers.Main) {
                        (b as BillboardFilterFragment?)?.showCinemaFilters(zoneNames, cinemaNames)
                    }
                }
            }

            // Observers of the searched cinema are told even when nothing above changed.
            withContext(Dispatchers.Main) { LiveDataUtils.notifyChanged(vm.cinemaSearch) }

            // Each entry goes through copy() before the lists move to filterViewModel; these reads
            // happen off the main thread.
            val showtimes = vm.showtimeDates.value?.map { it.copy() }
            val cinemaSorted = vm.cinemaSorted.value?.map { it.copy() }
            val cinemaIds = vm.favoriteCinemas.value
            val cinemaIds2 = vm.nearbyCinemas.value

            // All four writes and hiding the loader happen together on the main thread, after
            // every list above is ready.
            withContext(Dispatchers.Main) {
                filterViewModel.timeRangeOptions.value = showtimes
                filterViewModel.qualityOptions.value = cinemaSorted
                filterViewModel._startTime.value = cinemaIds
                filterViewModel._endTime.value = cinemaIds2
                (b as BillboardFilterFragment?)?.hideLoading()
            }
        }
    }

    /**
     * Handles a tap on a format option on the main thread. Tapping "ALL" sets every entry to the
     * opposite of its state; tapping another entry flips it, clears "ALL", then recomputes "ALL".
     * Example: [ALL off, 2D on, 3D off], tap 3D: 3D turns on, every other entry is now on, so ALL
     * turns on.
     */
    private fun toggleTimeRange(item: Selectable) {
        val filter = filterViewModel
        CoroutineScope(Dispatchers.Main).launch {
            if (item.id == "ALL") {
                val selected = !item.isSelected
                filter.timeRangeOptions.value?.forEach { it.isSelected = selected }
            } else {
                filter.timeRangeOptions.value?.let { options ->
                    options.firstOrNull { it.id == item.id }?.isSelected = !item.isSelected
                    options.firstOrNull { it.id == "ALL" }?.isSelected = false
                }
                // The "ALL" entry is only selected when every other entry is.
                filter.timeRangeOptions.value?.firstOrNull { it.id == "ALL" }?.let { all ->
                    all.isSelected = filter.timeRangeOptions.value?.all {
                        // && binds tighter than ||, so the "ALL" entry itself always passes and
                        // only the other entries decide.
                        it.isSelected && it.id != "ALL" || it.id == "ALL"
                    } ?: false
                }
            }
            withContext(Dispatchers.Main) { LiveDataUtils.notifyChanged(filter.timeRangeOptions) }
        }
    }

    /**
     * Same rules as toggleTimeRange, applied to the language list held in qualityOptions.
     */
    private fun toggleQuality(item: Selectable) {
        val filter = filterViewModel
        CoroutineScope(Dispatchers.Main).launch {
            if (item.id == "ALL") {
                val selected = !item.isSelected
                filter.qualityOptions.value?.forEach { it.isSelected = selected }
            } else {
                filter.qualityOptions.value?.let { options ->
                    options.firstOrNull { it.id == item.id }?.isSelected = !item.isSelected
                    options.firstOrNull { it.id == "ALL" }?.isSelected = false
                }
                // The "ALL" entry is only selected when every other entry is.
                filter.qualityOptions.value?.firstOrNull { it.id == "ALL" }?.let { all ->
                    all.isSelected = filter.qualityOptions.value?.all {
                        it.isSelected && it.id != "ALL" || it.id == "ALL"
                    } ?: false
                }
            }
            withContext(Dispatchers.Main) { LiveDataUtils.notifyChanged(filter.qualityOptions) }
        }
    }

    /** Kind 0: the billboard's cinema changed; its movies get the filter's current picks. */
    fun onCinemaChanged(cinema: CinemaItem?) {
        // Filters the cinema in place; unlike refreshBillboard, its observers are not notified
        // here.
        cinema?.let { applyFilters(it) }
    }

    /** Kind 1: the cinema options; the picked ones are the cinema section's text. */
    fun onCinemaOptionsChanged(options: List<Selectable>?) {
        (b as BillboardFilterFragment?)?.setCinemaSectionText(summary(options))
    }

    /** Kind 2: the movie options; the picked ones are the movie section's text. */
    fun onMovieOptionsChanged(options: List<Selectable>?) {
        (b as BillboardFilterFragment?)?.setMovieSectionText(summary(options))
    }

    /** Kind 3: the language options, shown as their section and applied to the billboard. */
    fun onLanguagesChanged(options: List<Selectable>?) {
        // Taps in the language section go to toggleQuality, which works on qualityOptions.
        showSection("LANGUAGES", R.string.filter_language_movie_title, options) { toggleQuality(it) }
        refreshBillboard()
    }

    /** Kind 4: the format options, shown as their section and applied to the billboard. */
    fun onFormatsChanged(options: List<Selectable>?) {
        // Taps in the format section go to toggleTimeRange, which works on timeRangeOptions.
        showSection("FORMATS", R.string.filter_format_movie_title, options) { toggleTimeRange(it) }
        refreshBillboard()
    }

    /** Kinds 5 and 6: a bound of the hour range changed; the bar shows both and the billboard follows. */
    fun onHourRangeChanged() {
        (b as BillboardFilterFragment?)?.binding?.seekbar?.let { seekbar ->
            seekbar.minValue = lastMovieMillis.toFloat()
            // The bar's bounds are always the companion constants; a null bound in filterViewModel
            // shows as the edge of the full range.
            seekbar.maxValue = endOfDayMillis.toFloat()
            seekbar.setSelectedRange(
                (filterViewModel._startTime.value ?: lastMovieMillis).toFloat(),
                (filterViewModel._endTime.value ?: endOfDayMillis).toFloat()
            )
        }
        // Runs even when the bar is absent, so the billboard still follows the new range.
        refreshBillboard()
    }

    /** The picked options' names, or the "all" entry's name while it is picked. */
    private fun summary(options: List<Selectable>?): String {
        // Example: picked [ALL, A] gives ALL's name; picked [A, B] gives "A, B"; nothing picked
        // gives no names.
        val picked = options.orEmpty().filter { it.isSelected }
        return picked.firstOrNull { it.id == "ALL" }?.name ?: picked.joinToString(", ") { it.name }
    }

    private fun showSection(id: String, titleRes: Int, options: List<Selectable>?, onTap: (Selectable) -> Unit) {
        // Returns quietly while no BillboardFilterFragment is attached or its recycler has no
        // adapter.
        val view = b as BillboardFilterFragment? ?: return
        val adapter = view.binding?.recycler?.adapter as FilterButtonSectionAdapter? ?: return
        val section = SectionItem(id, view.getString(titleRes), options.orEmpty(), OnItemSelectedListener { onTap(it) })
        // Each section id is appended once, at the end, and announced by its index; later calls
        // replace it through updateSection instead of adding a duplicate.
        if (adapter.items.none { it.id == id }) {
            adapter.items = adapter.items + section
            adapter.notifyItemInserted(adapter.items.size - 1)
        } else {
            view.updateSection(section)
        }
    }

    /** Filters the billboard's cinema by the picks and tells its observers. */
    private fun refreshBillboard() {
        // Without a searched cinema there is nothing to filter and no notification is sent.
        val cinema = cinemaViewModel.cinemaSearch.value ?: return
        applyFilters(cinema)
        LiveDataUtils.notifyChanged(cinemaViewModel.cinemaSearch)
    }

    /**
     * Writes the picks into the cinema itself: only MovieAttributeViewModel entries are passed, so
     * entries of other types do not reach it; a null list leaves that criterion untouched, while a
     * null hour bound falls back to the full range.
     */
    private fun applyFilters(cinema: CinemaItem) {
        filterViewModel.timeRangeOptions.value?.let { cinema.setFormats(it.filterIsInstance<MovieAttributeViewModel>()) }
        filterViewModel.qualityOptions.value?.let { cinema.setLanguages(it.filterIsInstance<MovieAttributeViewModel>()) }
        cinema.setTimeRange(
            filterViewModel._startTime.value ?: lastMovieMillis,
            filterViewModel._endTime.value ?: endOfDayMillis
        )
    }
}
