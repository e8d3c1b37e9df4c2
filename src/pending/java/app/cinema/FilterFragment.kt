package app.cinema

import android.os.Bundle
import androidx.fragment.app.m_2
import androidx.lifecycle.ViewModelProvider
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import app.user.Analytics
import app.cinema.ui.FilterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nb.Logger2
import org.joda.time.format.DateTimeFormat
import app.models.FilterMode
import app.viewmodel2.AccountViewModel
import app.viewmodel2.CinemaViewModel
import sa.Selectable
import app.shared.SharedScreen
import app.utils.LiveDataUtils
import app.billboard4.BillboardFilterFragment

class FilterFragment(billboardFragment: BillboardFilterFragment, private val filterMode: FilterMode) : m_2<Any>(billboardFragment, 3),
    SharedScreen {

    private val filterViewModel: CinemaViewModel
    private val cinemaViewModel: AccountViewModel

    companion object {
        val defaultFilterId = 0
        /**
         * Evaluated once, when the companion is first loaded, so later settings changes are not
         * picked up. One second (1000 ms) is added to the parsed hour.
         */
        val lastMovieMillis = SettingsManager.getSettings()?.lastMovieHour?.let {
            val formatter = DateTimeFormat.a("hh:mm:ss")
            formatter.a(it).e().b() + 1000
        } ?: 0L
        /**
         * 24 * 3600 * 1000 - 60 * 1000 = 86,340,000 ms, so the window ends one minute short of a
         * full day after lastMovieMillis. With no settings or no lastMovieHour, lastMovieMillis is
         * 0 and this is 86,340,000.
         */
        val endOfDayMillis = lastMovieMillis + 24 * 3600 * 1000 - 60 * 1000
        /**
         * Always 86,340,000 ms, whatever lastMovieMillis is.
         */
        val dayRangeMillis = endOfDayMillis - lastMovieMillis
    }

    init {
        val activity = billboardFragment.baseActivity
        // Both view models come from the activity's store, so other fragments on the same activity
        // share these instances.
        filterViewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[CinemaViewModel::class]
        val activity2 = billboardFragment.baseActivity
        cinemaViewModel = ViewModelProvider(
            activity2.viewModelStore,
            activity2.defaultViewModelProviderFactory,
            activity2.defaultViewModelCreationExtras
        )[AccountViewModel::class]

        when (filterMode) {
            FilterMode.MOVIE -> {
                val bundle = Bundle()
                bundle.putString("SCREEN", "FILTER_CINEMA_MOVIES")
                Analytics.firebaseAnalytics?.logEvent("screen_view_filter_cinema_movies", bundle)
            }
            FilterMode.BILLBOARD -> {
                val bundle = Bundle()
                bundle.putString("SCREEN", "FILTER_ZONE_BILLBOARD")
                Analytics.firebaseAnalytics?.logEvent("SCREEN_VIEW_FILTER_ZONE_BILLBOARD", bundle)
            }
        }

    }

    /**
     * Resetting means every option becomes selected, and the time window returns to the default
     * bounds from the companion.
     */
    fun clearSelections() {
        cinemaViewModel.let { filter ->
            filter.languageOptions.value?.forEach { it.selected = true }
            LiveDataUtils.notifyChanged(filter.languageOptions)

            filter.soundOptions.value?.forEach { it.selected = true }
            LiveDataUtils.notifyChanged(filter.soundOptions)

            filter.qualityOptions.value?.forEach { it.selected = true }
            LiveDataUtils.notifyChanged(filter.qualityOptions)

            filter.timeRangeOptions.value?.forEach { it.selected = true }
            LiveDataUtils.notifyChanged(filter.timeRangeOptions)

            filter._startTime.k(lastMovieMillis)
            filter._endTime.k(endOfDayMillis)
        }
    }

    fun reloadFilters() {
        (b as BillboardFilterFragment?)?.showLoading(null)
        // Work runs off the main thread, but every LiveData value is set inside
        // withContext(Dispatchers.Main), because LiveData values may only be set on the main
        // thread.
        CoroutineScope(Dispatchers.Default).launch {
            val vm = filterViewModel

            when (filterMode) {
                FilterMode.MOVIE -> {
                    vm.cinemaSearch.value?.let { cinema ->
                        if (vm.showtimeDates.value == null) {
                            val moviePlans = arrayListOf(Logger2.allAttribute())
                            moviePlans.addAll(cinema.movieSessions.filter { !it.isLanguageAttribute() })
                            withContext(Dispatchers.Main) { vm.showtimeDates.value = moviePlans }
                            vm.showtimeDates.value?.firstOrNull()?.let { toggleTimeRange(it) }
                        }
                        if (vm.cinemaSorted.value == null) {
                            val movies = arrayListOf(Logger2.allAttribute())
                            movies.addAll(cinema.movieSessions.filter { it.isLanguageAttribute() })
                            withContext(Dispatchers.Main) { vm.cinemaSorted.value = movies }
                            vm.cinemaSorted.value?.firstOrNull()?.let { toggleQuality(it) }
                        }
                    }
                }
                FilterMode.BILLBOARD -> {
                    // A non-null cinemaSelection takes precedence over cinemaOptions.
                    var options: List<Selectable>? = vm.cinemaSelection.value ?: vm.cinemaOptions.value
                    // Make sure the "all" entry heads the list.
                    if (options != null && !options.contains(FilterFactory.createAllFilter())) {
                        // The contains check compares against a new instance, so it only finds an
                        // existing entry when Selectable equality compares by value.
                        val withAll = arrayListOf(FilterFactory.createAllFilter())
                        withAll.addAll(options)
                        options = withAll
                    }
                    val zoneNames = vm.zoneSelection.value?.map { it.name }
                    val cinemaNames = options?.map { it.name }
                    withContext(Dispatchers.Main) {
                        (b as BillboardFilterFragment?)?.showCinemaFilters(zoneNames, cinemaNames)
                    }
                }
            }

            withContext(Dispatchers.Main) { LiveDataUtils.notifyChanged(vm.cinemaSearch) }

            val showtimes = vm.showtimeDates.value?.map { it.copy() }
            val cinemaSorted = vm.cinemaSorted.value?.map { it.copy() }
            val cinemaIds = vm.favoriteCinemas.value
            val cinemaIds2 = vm.nearbyCinemas.value

            withContext(Dispatchers.Main) {
                cinemaViewModel.timeRangeOptions.k(showtimes)
                cinemaViewModel.qualityOptions.k(cinemaSorted)
                cinemaViewModel._startTime.k(cinemaIds)
                cinemaViewModel._endTime.k(cinemaIds2)
            }
        }
    }

    private fun toggleTimeRange(item: Selectable) {
        val filter = cinemaViewModel
        CoroutineScope(Dispatchers.Default).launch {
            // "ALL" sets every entry, itself included, to the opposite of the tapped item's state.
            if (item.key == "ALL") {
                val selected = !item.selected
                filter.timeRangeOptions.value?.forEach { it.selected = selected }
            } else {
                filter.timeRangeOptions.value?.let { options ->
                    options.firstOrNull { it.key == item.key }?.selected = !item.selected
                    options.firstOrNull { it.key == "ALL" }?.selected = false
                }
                // The "ALL" entry is only selected when every other entry is.
                filter.timeRangeOptions.value?.firstOrNull { it.key == "ALL" }?.let { all ->
                    all.selected = filter.timeRangeOptions.value?.all {
                        // The "ALL" entry always passes this test, so only the other entries
                        // decide the result. With ALL, A selected and B unselected, toggling B
                        // makes ALL selected.
                        it.selected && it.key != "ALL" || it.key == "ALL"
                    } ?: false
                }
            }
            withContext(Dispatchers.Main) { LiveDataUtils.notifyChanged(filter.timeRangeOptions) }
        }
    }

    private fun toggleQuality(item: Selectable) {
        val filter = cinemaViewModel
        CoroutineScope(Dispatchers.Default).launch {
            if (item.key == "ALL") {
                val selected = !item.selected
                filter.qualityOptions.value?.forEach { it.selected = selected }
            } else {
                filter.qualityOptions.value?.let { options ->
                    options.firstOrNull { it.key == item.key }?.selected = !item.selected
                    options.firstOrNull { it.key == "ALL" }?.selected = false
                }
                // The "ALL" entry is only selected when every other entry is.
                filter.qualityOptions.value?.firstOrNull { it.key == "ALL" }?.let { all ->
                    all.selected = filter.qualityOptions.value?.all {
                        // As in toggleTimeRange, the "ALL" entry itself never blocks the result.
                        it.selected && it.key != "ALL" || it.key == "ALL"
                    } ?: false
                }
            }
            withContext(Dispatchers.Main) { LiveDataUtils.notifyChanged(filter.qualityOptions) }
        }
    }
}
