/*
 * Holds a movie for the billboard and movie screens: its images, details, session groups, selected
 * date and filter state. The MovieModel constructor passes itself and the model to a
 * DispatchRunnable and runs it at once. The copy constructor rebuilds the filter and attribute
 * lists and recomputes the formatted date and the selected day. Session groups drive the derived
 * data: distinctDates gathers days across groups, and getVersions splits each fully selected
 * group's sessions by those days. applyFilters and applyFilterSelection write the selections onto
 * the groups' tickets, which getVersions reads.
 */
package app.cinema.model

import app.dispatch2.DispatchRunnable
import com.teldarex.trinum.trinumdal.models.MovieModel
import base.BaseViewModel
import app.cinema.FilterFragment
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import sa.ImageItem
import sa.Selectable
import app.utils.LiveDataUtils.normalize
import app.viewmodel2.VersionDatasourceItem

class MovieViewModel() : BaseViewModel(0), Selectable, ImageItem {

    var trailers: ArrayList<String?>? = null
    var sessionGroups: ArrayList<SessionGroup>? = null
    var emptyVal: Any = emptyList<Any?>()
    /**
     * Property initialisers run in order, so sessionGroups is still null here and
     * getFirstSessionHour falls back to -5.
     */
    var selectedDate: MovieSessionDateViewModel =
            MovieSessionDateViewModel(DateTime.now(DateTimeZone.UTC), getFirstSessionHour())
    var visible: Boolean = true
    var enabled: Boolean = true
    /**
     * startTime and endTime take FilterFragment's values as they are when this object is built,
     * and later changes there are not seen.
     */
    var startTime: Long = FilterFragment.lastMovieMillis
    var endTime: Long = FilterFragment.endOfDayMillis
    private var selected: Boolean = true
    var defaultImageUrl: String? = null
    var available: Boolean? = null
    var summary: String? = null
    @JvmField
    var details: MovieDetails? = null
    var bannerUrl: String? = null
    var backdropUrl: String? = null
    var posterUrl: String? = null
    var posterThumbUrl: String? = null
    var releaseDate: String? = null
    var duration: Double? = null
    var minAge: Int = 0
    var votes: Int = 0
    var title: String? = null
    var filters: ArrayList<MovieAttributeViewModel>? = null
    var attributes: ArrayList<MovieAttributeViewModel>? = null
    var synopsis: String? = null
    var formattedDate: String? = null
    /** The movie's ribbons (presale and the like), shown on the movie screen. */
    var sessions: ArrayList<ShowTypeItem>? = null
    /** The movie's colours, one entry per cinema style. */
    var colors: ArrayList<MovieColors>? = null
    var posterMp4: String? = null
    /** The movie's ticket price; the data layer's movie carries none, so it stays null. */
    var ticketPrice: String? = null

    constructor(movieModel: MovieModel) : this() {
        DispatchRunnable(9, this, movieModel).run()
    }

    /**
     * Scalar fields are copied and details is shared by reference; trailers, sessionGroups,
     * sessions, colors, posterMp4 and ticketPrice are left at their defaults.
     */
    constructor(movieViewModel: MovieViewModel) : this() {
        defaultImageUrl = movieViewModel.defaultImageUrl
        available = movieViewModel.available
        summary = movieViewModel.summary
        details = movieViewModel.details
        id = movieViewModel.id
        bannerUrl = movieViewModel.bannerUrl
        backdropUrl = movieViewModel.backdropUrl
        posterUrl = movieViewModel.posterUrl
        posterThumbUrl = movieViewModel.posterThumbUrl
        releaseDate = movieViewModel.releaseDate
        duration = movieViewModel.duration
        minAge = movieViewModel.minAge
        votes = movieViewModel.votes
        title = movieViewModel.title
        // filters and attributes stay null when the source's are null, and otherwise each element
        // is wrapped in a new MovieAttributeViewModel.
        movieViewModel.filters?.let { source ->
            val copies = ArrayList<MovieAttributeViewModel>()
            filters = copies
            for (m in source) {
                copies.add(MovieAttributeViewModel(m))
            }
        }
        movieViewModel.attributes?.let { source ->
            val copies = ArrayList<MovieAttributeViewModel>()
            attributes = copies
            for (m in source) {
                copies.add(MovieAttributeViewModel(m))
            }
        }
        synopsis = movieViewModel.synopsis
        // releaseDate must match yyyy-MM-dd or parseDateTime throws, and the output is the day,
        // 'de' and the month name in the default locale.
        formattedDate = releaseDate?.let {
            DateTimeFormat.forPattern("dd 'de' MMMM").print(DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(it))
        }
        // sessionGroups has not been copied, so setDay finds no groups here and uses its -6
        // fallback.
        setDay(DateTime.now(DateTimeZone.UTC))
        this.selected = movieViewModel.selected
    }

    override fun getSelected(): Boolean {
        return this.selected
    }

    override fun setSelected(value: Boolean) {
        this.selected = value
    }

    override fun copy(): Selectable {
        return MovieViewModel(this)
    }

    override fun getItemId(): String? {
        return this.id
    }

    override fun getImageUrl(): String? {
        // Returns the first non-null of poster, thumb, banner, backdrop and default URL, so an
        // empty string still counts as present.
        return this.posterUrl ?: posterThumbUrl ?: bannerUrl ?: backdropUrl ?: defaultImageUrl
    }

    override fun getImageId(): String? {
        return this.id
    }

    override fun getName(): String {
        return this.title ?: ""
    }

    fun getTitleOrEmpty(): String {
        return this.title ?: ""
    }

    val distinctDates: List<MovieSessionDateViewModel>
        get() {
            val dates = ArrayList<MovieSessionDateViewModel>()
            for (group in sessionGroups.orEmpty()) {
                // Each date goes through withoutOffset() before duplicates by sessionDate are dropped,
                // keeping the first of each.
                dates.addAll(group.getDistinctDates().map { it.withoutOffset() })
            }
            // The getter recomputes from every group on each read, and SortComparator(2) decides
            // the final order.
            return dates
                    .distinctBy { it.sessionDate }
                    .sortedWith(SortComparator(2))
        }

    fun getClassification(): String {
        return details?.classification ?: ""
    }

    fun getCountry(): String {
        return details?.country ?: ""
    }

    fun getDirector(): String {
        return details?.director ?: ""
    }

    fun getGenre(): String {
        return details?.getGenresText() ?: ""
    }

    fun getActors(): String {
        return details?.actors ?: ""
    }

    fun getReleaseDateText(): String {
        return details?.releaseDate ?: ""
    }

    fun getFirstSessionHour(): Int {
        // Reads offsetHours from the first ticket of the first group, and gives -5 when either
        // list is null or empty.
        return sessionGroups?.takeIf { it.isNotEmpty() }?.get(0)?.sessionTickets?.takeIf { it.isNotEmpty() }?.get(0)?.offsetHours ?: -5
    }

    /**
     * Returns the first group holding a ticket with that id, or null; groups whose ticket lists
     * are null or empty never match.
     */
    fun findSessionGroup(sessionId: String): SessionGroup? = sessionGroups?.find { group ->
        group.sessionTickets?.takeIf { it.isNotEmpty() }?.find { t -> t.id == sessionId} != null
    }

    /**
     * The versions the movie screen lists: one per session group whose attributes are all
     * selected by the filters. Each holds its sessions split by day, in the order of
     * distinctDates, so the day list's position picks a version's sessions; a session that has
     * started is left out, as SessionGroup leaves it out of the days and the hour filter.
     */
    fun getVersions(): List<VersionDatasourceItem> {
        // dates is computed once so that each version gets one list per day in the same order,
        // with an empty list for a day on which the group has no session.
        val dates = distinctDates
        return sessionGroups.orEmpty()
            .filter { group -> group.tickets.orEmpty().all { it.isSelected() } }
            .map { group ->
                VersionDatasourceItem(
                    group.id ?: group.getTitle(),
                    group.getTitle(),
                    group.tickets.orEmpty(),
                    dates.map { date -> group.sessionTickets.orEmpty().filter { t -> t.session?.let { it.isSameDayAs(date) && !it.sessionDate.isBefore(it.getLocalMidnight()) } == true } }
                )
            }
    }

    fun getUniqueFilters(): ArrayList<MovieAttributeViewModel> {
        val filters = ArrayList<MovieAttributeViewModel>()
        // Keeps the first attribute seen for each id, in group then ticket order; both branches of
        // the condition reduce to adding when no kept entry has that id.
        sessionGroups?.forEach { s -> s.tickets?.forEach { a -> if (filters.isNotEmpty() && filters.find { f -> f.id == a.id } == null || filters.isEmpty()) filters.add(a) } }
        return filters
    }

    fun matchesQuery(queryFilter: String): Boolean {
        // Each field is normalized like the query and tested as a case-insensitive substring, and
        // the first field that matches returns true.
        val query = normalize(queryFilter)
        title?.let { title ->
            if (normalize(title).contains(query, ignoreCase = true))
                return true
        }
        details?.originalTitle?.let {
            if (normalize(it).contains(query, ignoreCase = true))
                return true
        }
        details?.director?.let {
            if (normalize(it).contains(query, ignoreCase = true))
                return true
        }
        details?.getGenresText()?.let { genres ->
            if (normalize(genres).contains(query, ignoreCase = true))
                return true
        }
        details?.actors?.let {
            if (normalize(it).contains(query, ignoreCase = true))
                return true
        }
        return false
    }

    fun setDay(newDay: DateTime) {
        val groups = sessionGroups
        // Uses offsetTime of the first distinct date of the first group, or -6 when there is none.
        val sessionOffsetHours = groups?.takeIf { it.isNotEmpty() }?.get(0)?.getDistinctDates()?.takeIf { it.isNotEmpty() }?.get(0)?.offsetTime ?: -6
        selectedDate = MovieSessionDateViewModel(newDay, sessionOffsetHours)
    }

    /**
     * Filters are matched to tickets by id and their selection is copied over; a ticket with no
     * matching filter keeps its state, and one id in several groups gets the same value.
     */
    fun applyFilters(filters: List<MovieAttributeViewModel>) {
        for (group in sessionGroups.orEmpty()) {
            for (ticket in group.tickets.orEmpty()) {
                val newValue = filters.firstOrNull {it.id == ticket.id }
                if (newValue != null) {
                    ticket.setSelected(newValue.isSelected())
                }
            }
        }
    }

    /**
     * Like applyFilters, but touches only tickets whose isLanguageAttribute equals isLanguage, so
     * language filters and other filters can be applied separately.
     */
    fun applyFilterSelection(filters: List<MovieAttributeViewModel>, isLanguage: Boolean) {

        for (group in sessionGroups.orEmpty()) {
            for (ticket in group.tickets.orEmpty()) {
                if (ticket.isLanguageAttribute() == isLanguage) {
                    val newValue = filters.firstOrNull {value ->
                        value.id == ticket.id
                    }
                    if (newValue != null) {
                        ticket.setSelected(newValue.isSelected())
                    }
                }
            }
        }
    }

    /**
     * A non-blank summary is returned as is; otherwise the result is null for null or empty
     * filters, and in all other cases the filters' display names are joined.
     */
    fun getFilterSummary(): String? {
        // use the explicit summary when it is set
        summary?.let {
            if (!it.isBlank()) {
                return summary
            }
        }

        if (filters.isNullOrEmpty()) {
            return null
        }

        if (filters?.size ?: 0 > 1) {
            // Sorts filters in place, so calling this changes the order that later readers of
            // filters see.
            filters?.sortWith(SortComparator(3))
        }

        val ftemp = filters ?: return ""

        var value = ""
        ftemp
            .forEach { value += "${it.displayName ?: ""} " }

        return value
    }

}
