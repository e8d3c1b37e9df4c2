/*
 * Builds a selectable cinema from a CinemaModel, then acts as the place where its movie list is
 * filtered. The model constructor maps coordinates, name, theme, contact info, area, state,
 * attributes, movies and alternative cinemas, and ends by calling updateFormats. The filter
 * methods never remove movies from the list. Each one pushes flags or values into every
 * MovieViewModel in movies. Only updateFormats rebuilds formats, so it must run again whenever
 * movies is replaced.
 */
package app.cinema.model

import app.models.AppTheme
import com.google.android.gms.maps.model.LatLng
import com.teldarex.trinum.trinumdal.models.CinemaModel
import base.BaseViewModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import items.Named
import items.Selectable

class CinemaViewModel : BaseViewModel, Selectable, Named
{
    @JvmField var latitude: Double? = null
    @JvmField var longitude: Double? = null
    private var name: String = ""
    var info: LinkItem? = null
    var area: AreaViewModel? = null
    var state: StateViewModel? = null
    var attributes: ArrayList<CinemaAttributeViewModel>? = null
    var altCinemas: ArrayList<TextItem>? = null
    @JvmField var checked: Boolean = true
    var movies: List<MovieViewModel>? = null
    @JvmField var formats: List<MovieSessionDateViewModel> = listOf()
    // Set to the current UTC instant when the object is created; neither constructor nor copy()
    // changes it.
    var selectedDay: DateTime = DateTime.now(DateTimeZone.UTC)
    var type: AppTheme = AppTheme.TRADITIONAL

    constructor()


    // Builds a new instance field by field. Attributes go through the CinemaAttributeViewModel
    // copy constructor and movies through the MovieViewModel constructor. altCinemas gets a new
    // list that holds the same TextItem objects. Null source lists become empty lists. info, area,
    // state, type and selectedDay are not set, so they keep their defaults. formats is recomputed
    // from the copied movies.
    override fun copy(): Selectable {
        val cinema = CinemaViewModel()
        cinema.id = this.id
        cinema.latitude = this.latitude
        cinema.longitude = this.longitude
        cinema.name = this.name
        val attrs: ArrayList<CinemaAttributeViewModel> = arrayListOf()

        if (this.attributes != null)
        {
            for (attr in this.attributes!!)
            {
                attrs.add(CinemaAttributeViewModel(attr))
            }
        }

        cinema.attributes = attrs

        val movs: ArrayList<MovieViewModel> = arrayListOf()
        if (this.movies != null)
        {
            for (mov in this.movies!!)
            {
                movs.add(MovieViewModel(mov))
            }
        }

        cinema.movies = movs
        val alts: ArrayList<TextItem> = arrayListOf()
        if (this.altCinemas != null)
        {
            for (alt in this.altCinemas!!)
            {
                alts.add(alt)
            }
        }

        cinema.altCinemas = alts
        cinema.updateFormats()
        cinema.checked = this.checked
        return cinema
    }



    constructor(
           model: CinemaModel
    ) : this()
    {
        this.id = model.id
        this.latitude = model.latitude
        this.longitude = model.longitude
        this.name = model.name ?: ""

        if (model.favorited == true)
        {
        }

        if (model.platinum)
        {
        }

        // Platinum wins when both platinum and market are set; a model with neither gets
        // TRADITIONAL.
        this.type = when {
            model.platinum -> AppTheme.PLATINUM
            model.market -> AppTheme.MARKET
            else -> AppTheme.TRADITIONAL
        }

        if (model.candybar == true)
        {
        }
        if (model.includeQr == true)
        {
        }

        model.status

        val info = model.info

        if (info != null)
        {
            // Only the id, address and phone are carried over: the address goes into title and the
            // phone into url.
            val item = LinkItem(0)
            item.id = info.id
            item.title = info.address
            item.url = info.phone

            if (info.neighborhood != null)
            {
            }

            if (info.hours != null)
            {
            }

            if (info.description != null)
            {
            }

            if (info.facebookUrl != null)
            {
            }

            if (info.twitterUrl != null)
            {
            }

            if (info.instagramUrl != null)
            {
            }

            this.info = item
        }

        val area = model.area
        if (area != null)
        {
            this.area = AreaViewModel(area)
        }
        val state = model.state
        if (state != null)
        {
            this.state = StateViewModel(state)
        }

        // Attributes, movies and altCinemas always end up non-null, and each is empty when the
        // model's list is null.
        val attributes = arrayListOf<CinemaAttributeViewModel>()
        model.attributes?.forEach { attr ->
            val attribute = CinemaAttributeViewModel()
            attribute.id = attr.id
            attribute.displayName = attr.displayName
            attributes.add(attribute)
        }

        this.attributes = attributes

        val showtimes = arrayListOf<MovieShowtimeViewModel>()
        model.showtimes?.forEach { showtime ->

            showtimes.add(MovieShowtimeViewModel(showtime))
        }

        val movies = arrayListOf<MovieViewModel>()
        model.movies?.forEach { movie ->

            movies.add(MovieViewModel(movie))
        }

        this.movies = movies
        val altCinemas = arrayListOf<TextItem>()
        model.alt_cinemas?.let {

            it.forEach { aCinema ->
                val altCin = TextItem(0)
                altCin.id = aCinema.id
                // A null alternative-cinema name becomes an empty label.
                altCin.label = aCinema.name ?: ""
                altCinemas.add(altCin)
            }
        }

        this.altCinemas = altCinemas
        // Must come after movies is assigned, because formats is derived from movies.
        this.updateFormats()
    }

    override fun setChecked(selected: Boolean)
    {
        this.checked = selected
    }

    override fun isChecked(): Boolean
    {
        return this.checked
    }

    override fun getId(): String?
    {
        return this.id
    }

    override fun getName(): String
    {
        return this.name
    }

    // Returns a point only when both coordinates are present; if either is null the result is
    // null.
    fun getLocation(): LatLng? {
        return if (this.latitude != null && this.longitude != null) {
            LatLng(this.latitude!!, this.longitude!!)
        }
        else {
            null
        }
    }

    // Passes the day to every movie; selectedDay and formats are left unchanged.
    fun setMoviesDay(newDay: DateTime) {
        this.movies?.forEach { movie ->

            movie.setDay(newDay)
        }
    }

    fun getMovieSessions(): List<MovieSessionDateViewModel> {

        // Unlike updateFormats, each entry keeps its own ticket's offsetTime. Entries are not
        // deduplicated across movies and not sorted, and a null movies list gives an empty result.
        return this.movies?.flatMap { movie -> movie.distinctDates }?.map { ticket -> MovieSessionDateViewModel(ticket.sessionDate, ticket.offsetTime) }
                ?: listOf()
    }

    /** The attributes of the cinema's movies, each id once, in first-seen order. */
    val movieAttributes: List<MovieAttributeViewModel>
        get() = movies.orEmpty().flatMap { it.getUniqueFilters() }.distinctBy { it.id }

    fun updateFormats() {

        val formats = mutableSetOf<MovieSessionDateViewModel>()
        // Every entry gets the first movie's first session hour instead of its own ticket's value.
        // With no movies a fixed fallback is picked, but the loop adds nothing, so formats ends up
        // empty.
        val defaultHours = if (this.movies?.isNotEmpty() == true) this.movies!!.first().getFirstSessionHour() else -5
        this.movies?.forEach { movie ->
            movie.distinctDates.forEach { ticket ->
                formats.add(MovieSessionDateViewModel(ticket.sessionDate, defaultHours))
            }
        }

        // The set removes equal session dates. Sorting is by session date.
        this.formats = formats.toList().sortedBy { it.sessionDate.millis }
    }


    // The first entry whose id is ALL decides the path. If it is selected, every movie becomes
    // visible and no filtering runs. Otherwise, including when ALL is present but unselected, each
    // movie is hidden first and applyFilters works from the whole list.
    fun setFormats(formats: List<MovieAttributeViewModel>) {
        if (formats.find { it.id == "ALL" }?.isSelected() == true) {
            this.movies?.forEach { movie -> movie.visible = true }
        }
        else {
            this.movies?.forEach { movie ->
                movie.visible = false
                movie.applyFilters(formats)
            }
        }
    }

    // Follows the same scheme as setFormats, but drives enabled instead of visible, so the format
    // and language filters keep separate flags on each movie.
    fun setLanguages(languages: List<MovieAttributeViewModel>) {
        if (languages.find { it.id == "ALL" }?.isSelected() == true) {
            this.movies?.forEach { movie -> movie.enabled = true }
        }
        else {
            this.movies?.forEach { movie ->
                movie.enabled = false
                movie.applyFilters(languages)
            }
        }
    }

    // Movies are matched to filter entries by id. A movie with no matching entry keeps its current
    // selected value.
    fun applyMoviesFilter(moviesFilter: List<Selectable>) {
        this.movies?.forEach { movie ->
            moviesFilter.find { sel -> movie.id == sel.getId() }?.let { sel ->
                movie.selected = sel.isChecked()
            }
        }
    }

    // Copies the same start and end into every movie; nothing happens when movies is null.
    fun setTimeRange(start: Long, end: Long) {

        this.movies?.forEach { movie ->
            movie.startTime = start
            movie.endTime = end
        }
    }
}
