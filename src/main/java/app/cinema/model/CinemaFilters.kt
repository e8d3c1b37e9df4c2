/*
 * Holds filter values as raw text plus an amenity list, and parses UTC DateTime values from the
 * text once at construction. Only the raw text and the list go into a Parcel, so the parsed values
 * are rebuilt whenever ParcelCreator kind 0 constructs a new instance.
 */
package app.cinema.model

import android.os.Parcel
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class CinemaFilters(
    val dateText: String?,
    val startTimeText: String?,
    val endTimeText: String?,
    val amenities: List<String>?
) : android.os.Parcelable {
    /**
     * runCatching turns null or malformed text into a null date instead of throwing, so callers
     * must treat null as "no date filter".
     */
    val date: DateTime? =
        runCatching {
            DateTimeFormat.forPattern("yyyy-MM-dd").withZoneUTC()
                .parseDateTime(dateText)
        }.getOrNull()
    val startTime: DateTime? =
        runCatching {
            // Parsed as UTC time of day; text such as "25:00" fails the hour range and leaves
            // startTime null.
            DateTimeFormat.forPattern("HH:mm").withZoneUTC()
                .parseDateTime(startTimeText)
        }.getOrNull()
    val endTime: DateTime? =
        runCatching {
            DateTimeFormat.forPattern("HH:mm").withZoneUTC()
                .parseDateTime(endTimeText)
        }.getOrNull()

    override fun describeContents(): Int = 0

    /**
     * The write order (date, amenities, start, end) differs from the constructor's parameter order
     * and must match what ParcelCreator kind 0 reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateText)
        dest.writeStringList(amenities)
        dest.writeString(startTimeText)
        dest.writeString(endTimeText)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<CinemaFilters> = ParcelCreator(0) as android.os.Parcelable.Creator<CinemaFilters>
    }
}
