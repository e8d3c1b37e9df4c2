/*
 * Represents one session day for a date picker: a DateTime whose UTC fields already show cinema
 * wall time, plus the hour offset used to shift it. Display text comes from comparing its day of
 * year with getLocalMidnight, which is shifted by the same offset. withoutOffset and isSameDayAs
 * undo the shift to compare days. Equality uses only year and day of year, so every session on one
 * day matches.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.managers.SettingsManager
import java.io.Serializable
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormat
import app.viewmodels.Selectable

data class MovieSessionDateViewModel(
    val sessionDate: DateTime,
    val offsetTime: Int
): Serializable, Selectable {
    /**
     * Starts selected only for the current day at the cinema's offset; copy carries it over
     * because it isn't a constructor property.
     */
    private var selected: Boolean = formatDisplayDate() == "Hoy"
    /**
     * Millis of day of the last movie hour. With no setting this is 0, so only an exact midnight time
     * passes isBeforeLastMovieTime.
     */
    private val lastMovieTimeMillis: Long =
        SettingsManager.getSettings()?.lastMovieHour?.let { lastHour ->
            DateTimeFormat.forPattern("HH:mm:ss").parseLocalTime(lastHour).millisOfDay.toLong()
        } ?: 0

    /**
     * Takes the session's day start, shifts it by -offsetTime hours (offset -5 turns 00:00 into
     * 05:00 UTC), then floors back to UTC midnight when the session time is at or before the last
     * movie hour.
     */
    fun withoutOffset(): MovieSessionDateViewModel{
        var sessionWithoutOffset = sessionDate.millis - sessionDate.millisOfDay
        val sessionMutable = MutableDateTime(sessionWithoutOffset, DateTimeZone.UTC)
        val selectedOffset = -offsetTime
        if (selectedOffset != 0) {
            val absoluteMillis = sessionMutable.chronology.hours().add(sessionMutable.millis.toLong(), selectedOffset)
            sessionMutable.millis = absoluteMillis
        }
        if(isBeforeLastMovieTime()) {
            sessionMutable.property(DateTimeFieldType.dayOfMonth()).roundFloor()
        }
        return MovieSessionDateViewModel(sessionMutable.toDateTime(), offsetTime)
    }

    fun formatTime(): String{
        // Twelve-hour US format, for example "8:05 PM".
        val fmt = DateTimeFormat.forPattern("h:mm a").withLocale(Locale.US)
        return fmt.print(sessionDate)
    }

    /**
     * Builds a capitalized three-letter Spanish weekday plus "dd MMM". Only day of year is
     * compared, with an extra case so day 1 after the year's end still reads "Mañana".
     */
    fun formatDisplayDate(): String{
        var displayDate = sessionDate.dayOfWeek().getAsText(Locale("es"))
        displayDate = (if (displayDate.isNotEmpty()) displayDate.substring(0, 1).uppercase(Locale.getDefault()) +
                displayDate.substring(1, 3) else "") + " " + formatDayMonth()
        return when(sessionDate.dayOfYear){
            getLocalMidnight().dayOfYear -> "Hoy"
            getLocalMidnight().dayOfYear + 1 -> "Mañana"
            else -> {
                if(getLocalMidnight().plusDays(1).dayOfYear == 1 && sessionDate.dayOfYear == 1){
                    "Mañana"
                }else{
                    displayDate
                }
            }
        }
    }

    fun formatDateKey(): String{
        return String.format("%02d-%02d-%d", sessionDate.dayOfMonth, sessionDate.monthOfYear, sessionDate.year)
    }

    fun isBeforeLastMovieTime(): Boolean{
        return sessionDate.millisOfDay <= lastMovieTimeMillis
    }

    private fun formatDayMonth(): String{
        return DateTimeFormat.forPattern("dd MMM").withLocale(Locale("es")).print(sessionDate)
    }

    override fun getDayOfYearText(): String {
        return sessionDate.dayOfYear.toString()
    }

    /**
     * Despite the name, returns the current instant shifted by offsetTime hours and keeps the time
     * of day; its UTC fields read as cinema local time.
     */
    fun getLocalMidnight(): DateTime{
        val initialDate = MutableDateTime(DateTimeZone.UTC)
        if (offsetTime != 0) {
            val absoluteMillis = initialDate.chronology.hours().add(initialDate.millis.toLong(), offsetTime)
            initialDate.millis = absoluteMillis
        }
        return initialDate.toDateTime()
    }

    /**
     * Compares the other session's day of year with this session's day after withoutOffset; years
     * are not compared.
     */
    fun isSameDayAs(movieSessionDateViewModel: MovieSessionDateViewModel): Boolean{
        return MutableDateTime(movieSessionDateViewModel.sessionDate).toDateTime().dayOfYear ==
                withoutOffset().sessionDate.dayOfYear
    }

    /**
     * Replaces the data class equality, so time of day and offsetTime are both ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is MovieSessionDateViewModel &&
                other.sessionDate.dayOfYear == sessionDate.dayOfYear &&
                other.sessionDate.year == sessionDate.year
    }

    override fun hashCode(): Int {
        var result = sessionDate.year
        result = 31 * result + sessionDate.dayOfYear
        return result
    }

    override val name: String
        get() = formatDisplayDate()

    override fun copy(): Selectable {
        return copy(sessionDate, offsetTime).also { it.selected = selected }
    }

    override fun setSelected(c: Boolean) {
        selected = c
    }

    override fun isSelected(): Boolean {
        return selected
    }
}
