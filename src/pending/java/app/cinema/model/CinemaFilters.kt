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
     * If parsing throws, the value becomes null instead of the constructor failing. Parsed values
     * are not parcelled and are rebuilt from the text.
     */
    val date: DateTime? =
        runCatching {
            DateTimeFormat.a("yyyy-MM-dd").h()
                .a(dateText)
        }.getOrNull()
    val startTime: DateTime? =
        runCatching {
            DateTimeFormat.a("HH:mm").h()
                .a(startTimeText)
        }.getOrNull()
    val endTime: DateTime? =
        runCatching {
            DateTimeFormat.a("HH:mm").h()
                .a(endTimeText)
        }.getOrNull()

    override fun describeContents(): Int = 0

    /**
     * The field order here must match kind 0 in ParcelCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateText)
        dest.writeStringList(amenities)
        dest.writeString(startTimeText)
        dest.writeString(endTimeText)
    }

    companion object {
        /**
         * CREATOR is required by the Android Parcelable contract. The cast is unchecked.
         */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<CinemaFilters> = ParcelCreator(0) as android.os.Parcelable.Creator<CinemaFilters>
    }
}
