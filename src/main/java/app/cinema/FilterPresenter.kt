package app.cinema

import android.content.Intent
import app.cinema.model.CinemaViewModel
import app.cinema.model.MovieShowtimeViewModel
import com.cytatro.cytatro.views.activities.CheckoutActivity
import java.io.Serializable
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.billboard4.BillboardByCinemaFragment
import app.billboardday.BillboardDay
import app.cinema.model.MovieAttributeViewModel
import app.cinema.model.MovieSessionDateViewModel
import app.cinema.model.MovieViewModel
import app.contact.BasePresenter
import app.models.BillboardType
import app.ui4.FilterButtonAdapter
import app.ui4.HomeAdapter
import app.ui4.Item
import app.ui4.MovieHeader
import app.ui4.MovieSessionsItem
import app.viewmodel2.VersionDatasourceItem
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import androidx.core.content.edit
import app.maps.callbacks.ComparisonUtils
import app.user.PreferencesStore

/**
 * The billboard of one cinema: loads the cinema and its movies, builds the day row and shows the
 * sessions of the picked day that pass the hour, format and language filters. The view it drives
 * is the BillboardByCinemaFragment in b.
 */
class FilterPresenter(
    fragment: BillboardByCinemaFragment,
    val billboardType: BillboardType,
    givenCinemaId: String
) : BasePresenter(fragment) {

    /** The cinema given, or with none ("CINEMA ID") the cinema stored, as the cinema detail's "See the billboard" leaves it. */
    val cinemaId = if (givenCinemaId == "CINEMA ID") PreferencesStore.preferences?.getString("PREF_CINEMA_ID", "") ?: "" else givenCinemaId

    val viewModel: BillboardViewModel =
        ViewModelProvider(fragment.requireActivity())[BillboardViewModel::class.java]

    /** The cinema's movies as loaded. */
    val billboard = MutableLiveData<List<MovieViewModel>>()

    /** The cinema shown, null until the cinemas are loaded or when none has [cinemaId]. */
    val selectedCinema = MutableLiveData<CinemaViewModel?>()

    val daysViewModel = BillboardDaysViewModel()

    /** The cinema list's state, shared by the activity's screens: the cinema picked from a search. */
    val cinemaViewModel: app.viewmodel2.CinemaViewModel =
        ViewModelProvider(fragment.requireActivity())[app.viewmodel2.CinemaViewModel::class.java]

    /** The cinemas as loaded; the cinema shown is picked from them. */
    val cinemas get() = viewModel.cinemas

    /** The rows of the list: a header and the versions of each movie that passes the filters. */
    val items = MutableLiveData<List<Item>>()

    private val screen: BillboardByCinemaFragment? get() = b as BillboardByCinemaFragment?

    init {
        viewModel.isScreenActive.value = true
        viewModel.loading.value = true
        CinemaManager.getAllCinemas(object : CinemaManager.CinemaManagerInterface {
            override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {
                viewModel.cinemas.postValue(cinemas)
            }
        })
        // A zone's page shows the movies that the zone's answer gave its cinema; the pages would
        // otherwise cancel each other's request, which is one per method.
        val zoneMovies = if (billboardType == BillboardType.BILLBOARD_BY_ZONE)
            CinemaManager.billboardCinemas?.firstOrNull { it.id == cinemaId }?.movies else null
        if (zoneMovies != null) {
            billboard.value = zoneMovies.map { MovieViewModel(it) }
            viewModel.loading.value = false
        } else CinemaManager.getCinemaMovies(cinemaId, object : CinemaManager.CinemaManagerInterface {
            override fun onError(error: TrinumError) {
                viewModel.loading.postValue(false)
                screen?.showErrorMessage(error.message)
            }

            override fun onGetCinemaMovies(movies: ArrayList<MovieModel>) {
                billboard.postValue(movies.map { MovieViewModel(it) })
                viewModel.loading.postValue(false)
            }
        })
    }

    /** A new movie list gets a new day row; with no movies the error message shows instead. */
    fun onBillboardChanged(movies: List<MovieViewModel>?) {
        if (movies.isNullOrEmpty()) {
            screen?.showErrorMessage()
            return
        }
        val dates = movies.flatMap { it.distinctDates }.distinctBy { it.sessionDate }.sortedBy { it.sessionDate }
        // The day already picked stays picked when the new list still has it; else the first day.
        val pickedId = viewModel.dateFilter.value?.let { BillboardDay(it, true).id }
        val days = dates.map { BillboardDay(it, false) }
        val picked = days.firstOrNull { it.id == pickedId } ?: days.firstOrNull()
        picked?.isSelected = true
        daysViewModel.days.value = days
        if (picked != null && picked.id != pickedId) viewModel.dateFilter.value = picked.date
    }

    fun onBillboardFiltered(movies: List<MovieViewModel>?, filters: BillboardViewModel) {
        items.value = billboardItems(movies.orEmpty(), filters)
    }

    fun onItemsChanged(rows: List<Item>?) {
        val adapter = (screen?.binding?.listView as RecyclerView?)?.adapter as HomeAdapter? ?: return
        adapter.submitList(rows.orEmpty())
    }

    /** Opens the checkout of [showtime] at the cinema shown, with the movie and version that hold it. */
    fun selectShowtime(showtime: MovieShowtimeViewModel) {
        val context = screen?.context ?: return
        val sessionId = showtime.id ?: "-"
        val movie = billboard.value?.firstOrNull { it.findSessionGroup(sessionId) != null }
        val intent = Intent(context, CheckoutActivity::class.java)
        intent.putExtra("com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG", false)
        intent.putExtra("com.cytatro.CINEMA_STYLE", null as Serializable?)
        intent.putExtra("com.cytatro.cytatro.CINEMA_ID", cinemaId)
        intent.putExtra("com.cytatro.cytatro.CINEMA_NAME", selectedCinema.value?.getName() ?: "")
        intent.putExtra("com.cytatro.cytatro.MOVIE_ID", movie?.id ?: showtime.movieId ?: "-")
        intent.putExtra("com.cytatro.cytatro.MOVIE_SESSION_ID", sessionId)
        intent.putExtra("com.cytatro.cytatro.MOVIE_VERSION_ID", movie?.findSessionGroup(sessionId)?.id ?: "")
        intent.putExtra("com.cytatro.cytatro.SESSION_LOADER_OVERRIDE", showtime.loaderOverride)
        context.startActivity(intent)
    }

    /** Every filter change shows the loaded movies again through the filters. */
    private fun refresh(filters: BillboardViewModel) = onBillboardFiltered(billboard.value, filters)

    fun onCinemasChanged(cinemas: List<CinemaModel>?) {
        selectedCinema.value = cinemas?.firstOrNull { it.id == cinemaId }?.let { CinemaViewModel(it) }
    }

    /** The header shows the cinema's address and phone; the by-cinema billboard takes its name as title. */
    fun onCinemaInfoChanged(cinema: CinemaViewModel?) {
        val binding = screen?.binding ?: return
        if (cinema == null) return
        // The cinema's link item holds its address as title and its phone as url.
        binding.ratingText.text = cinema.info?.title.orEmpty()
        binding.infoText.text = cinema.info?.url.orEmpty()
        if (billboardType == BillboardType.BILLBOARD_BY_CINEMA) {
            cinema.getName().takeIf { it.isNotEmpty() }?.let { screen?.setActivityTitle(it) }
        }
    }

    fun onFormatFiltersChanged(formats: List<*>?) = refresh(viewModel)

    fun onLanguageFiltersChanged(languages: List<*>?) = refresh(viewModel)

    fun onStartTimeChanged(startTime: Long?, filters: BillboardViewModel) = refresh(filters)

    fun onEndTimeChanged(endTime: Long?, filters: BillboardViewModel) = refresh(filters)

    fun onDateChanged(date: MovieSessionDateViewModel?, filters: BillboardViewModel) = refresh(filters)

    fun onLoadingChanged(loading: Boolean?) {
        if (loading == true) screen?.showLoading(null) else screen?.hideLoading()
    }

    fun onDaysChanged(days: List<BillboardDay>?) {
        val adapter = (screen?.binding?.footerView as RecyclerView?)?.adapter as FilterButtonAdapter? ?: return
        adapter.items = days.orEmpty()
        adapter.notifyDataSetChanged()
    }

    /** Starts navigation to the cinema, when it has a location and an app can take it. */
    fun onMapClick() {
        val activity = screen?.activity ?: return
        val location = selectedCinema.value?.getLocation() ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${location.latitude},${location.longitude}"))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    /** From a zone's billboard, "Change zone" opens the zone selector, which opens the billboard of the zone picked. */
    fun onZoneClick() {
        val context = screen?.context ?: return
        app.models.Navigator.openSelectCinema(context, enums.SelectorType.ZONE_BILLBOARD_ZONE)
    }

    /**
     * A header and one row per version for each movie with sessions on the picked day within the
     * hour range; versions whose formats or languages are filtered out are left out.
     */
    private fun billboardItems(movies: List<MovieViewModel>, filters: BillboardViewModel): List<Item> {
        val date = filters.dateFilter.value ?: return emptyList()
        val start = filters.startTimeFilter.value ?: FilterFragment.lastMovieMillis
        val end = filters.endTimeFilter.value ?: FilterFragment.endOfDayMillis
        val items = ArrayList<Item>()
        for (movie in movies) {
            filters.formatFilters.value?.let { movie.applyFilterSelection(it.filterIsInstance<MovieAttributeViewModel>(), false) }
            filters.languageFilters.value?.let { movie.applyFilterSelection(it.filterIsInstance<MovieAttributeViewModel>(), true) }
            val versions = movie.sessionGroups.orEmpty()
                .filter { group -> group.tickets.orEmpty().all { it.isSelected } }
                .mapNotNull { group ->
                    val sessions = group.getTicketsForDateRange(start, end, date)
                    if (sessions.isEmpty()) null
                    else VersionDatasourceItem(group.id ?: group.getTitle(), group.getTitle(), group.tickets.orEmpty(), sessions)
                }
            if (versions.isEmpty()) continue
            val movieId = movie.id ?: continue
            items.add(
                MovieHeader(movieId, movie.getTitleOrEmpty(), movie.posterThumbUrl ?: movie.posterUrl.orEmpty(),
                    movie.getClassification(), movie.trailers?.firstOrNull(), false)
            )
            versions.forEach { items.add(MovieSessionsItem(movieId, it)) }
        }
        return items
    }

    companion object {
        /**
         * Remembers [cinema] as the last one picked, as the cinema list's own selection does: its
         * name, id, area, state and theme go to the preferences, so later screens open it.
         */
        fun selectCinema(cinema: CinemaViewModel) {
            PreferencesStore.preferences?.edit { putString("PREF_NAME_LAST_CINEMA", cinema.getName()) }
            PreferencesStore.setCinemaId(cinema.getId())
            PreferencesStore.preferences?.edit {
                putString("PREF_ID_LAST_AREA", cinema.area?.id ?: "")
                putString("PREF_NAME_LAST_AREA", cinema.area?.name ?: "")
                putString("PREF_ID_LAST_STATE", cinema.state?.id ?: "")
                putString("PREF_NAME_LAST_STATE", cinema.state?.name ?: "")
                putString("LAST_APP_THEME", ComparisonUtils.toPreferenceValue(cinema.type))
            }
        }
    }
}
