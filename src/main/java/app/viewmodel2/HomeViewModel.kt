package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.cinema.model.MovieViewModel
import app.cinema.model.PromoViewModel
import app.cinema.model.TitledItem
import app.cinema.model.WidePromoViewModel
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.models.PromoModel
import com.teldarex.trinum.trinumdal.models.WidePromoModel
import livedata.LiveDataUtils
import options.ZoneOption

class HomeViewModel : BaseViewModel() {
    /** The billboard filters last chosen, kept across the filter screen's visits. */
    val cinemas = MutableLiveData<List<*>?>()
    val startTime = MutableLiveData<Long?>()
    val endTime = MutableLiveData<Long?>()
    val availableFormats = MutableLiveData<List<*>?>()
    val selectedFormats = MutableLiveData<List<*>?>()
    val zones = MutableLiveData<List<ZoneOption>?>()
    val selectedZone = MutableLiveData<ZoneOption?>()

    val nowShowingMovies = MutableLiveData<List<MovieViewModel>>()
    val promos = MutableLiveData<List<PromoViewModel>>()
    val upcomingMovies = MutableLiveData<List<MovieViewModel>>()
    val featuredMovies = MutableLiveData<List<MovieViewModel>>()
    /** The id of the cinema picked for the home screen; its movies fill featuredMovies. */
    val cinemaId = MutableLiveData<String>()
    val favoriteMovies = MutableLiveData<List<MovieViewModel>>()
    val widePromos = MutableLiveData<List<WidePromoViewModel>>()

    /** The picked cinema's id paired with the wide promo banners. */
    val allPromoBanners: LiveData<Pair<String, List<WidePromoViewModel>>> =
        LiveDataUtils.combineTwo(cinemaId, widePromos, { movies, promos ->
            Pair(
                movies.orEmpty(),
                promos.orEmpty()
            )
        })

    val highlightedMovies = MutableLiveData<List<MovieViewModel>>()

    /**
     * Plain concatenation, so a movie in two source lists appears twice.
     */
    val moviesForDisplay: LiveData<List<MovieViewModel>> =
        LiveDataUtils.combineThree(
            nowShowingMovies,
            upcomingMovies,
            featuredMovies,
            { now, upcoming, featured ->
                now.orEmpty() + upcoming.orEmpty() + featured.orEmpty()
            }
        )

    val errorMessage = MutableLiveData<String?>()

    // The billboard observes the lists above under its section names: the now-showing movies that
    // match the search query (errorMessage, which the search field sets) rebuild the sections, again
    // at each new query; promos fill the notices, upcomingMovies the upcoming section and
    // featuredMovies (the area's movies, see CinemaCallback) the near-movies section, and the
    // highlighted movies the featured carousel.
    val billboardData: LiveData<List<MovieViewModel>?> =
        LiveDataUtils.combineTwo(nowShowingMovies, errorMessage) { movies, query ->
            movies?.filter { it.matchesQuery(query ?: "") }
        }
    val noticesData: LiveData<List<PromoViewModel>> get() = promos
    val exclusiveData: LiveData<List<MovieViewModel>> get() = upcomingMovies
    val presaleData: LiveData<List<MovieViewModel>> get() = featuredMovies
    val upcomingData: LiveData<List<MovieViewModel>> get() = highlightedMovies

    /** The featured promos, shown in the featured carousel after the highlighted movies. */
    val featuredPromos = MutableLiveData<List<TitledItem>>()

    /** The featured carousel's items, published by bindToView. */
    val featuredData = MutableLiveData<List<Any>>()

    /** Set to true each time the home loads have all ended; the billboard then opens what a push points to. */
    val nearData = MutableLiveData<Boolean>()

    /** Publishes the featured carousel: the highlighted movies followed by the featured promos. */
    fun bindToView() {
        featuredData.value = highlightedMovies.value.orEmpty() + featuredPromos.value.orEmpty()
    }

    /** The wide promo banner of the picked cinema, null when none lists it. */
    val premiereData: LiveData<WidePromoViewModel?> = allPromoBanners.map { (cinemaId, banners) ->
        banners.firstOrNull { cinemaId.toIntOrNull() in it.cinemas }
    }

    fun setNowShowingMovies(models: List<MovieModel>) {
        // Uses setValue, so this must be called on the main thread.
        nowShowingMovies.value = models.map { MovieViewModel(it) }
        // Highlighted movies are rebuilt only here, so they use favoriteMovies as it is at this
        // call.
        updateHighlightedMovies()
    }

    fun setUpcomingMovies(models: List<MovieModel>) {
        upcomingMovies.value = models.map { MovieViewModel(it) }
    }

    fun setPromos(promos: List<PromoModel>) {
        this.promos.value = promos.mapTo(ArrayList()) { PromoViewModel(it) }
    }

    fun setWidePromos(promos: List<WidePromoModel>) {
        widePromos.value = promos.map { WidePromoViewModel(it) }
    }

    /** Available now-showing movies followed by the favorites, sorted. */
    private fun updateHighlightedMovies() {
        // sortedBy is stable, so every available movie keeps its order ahead of unavailable
        // favorites. For example, now-showing [A available] plus favorites [F unavailable, G
        // available] gives A, G, F.
        highlightedMovies.value =
            (nowShowingMovies.value?.filter { it.available == true } ?: emptyList())
                .plus(favoriteMovies.value ?: emptyList())
                .sortedBy {
                    if (it.available == true)
                        return@sortedBy 0
                    return@sortedBy 1
                }
        // The carousel is rebuilt so featured promos loaded earlier stay in it.
        bindToView()
    }
}
