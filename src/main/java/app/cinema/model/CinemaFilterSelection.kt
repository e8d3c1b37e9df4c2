/*
 * Bundles a CinemaFilters value with the chosen ids and formats so the whole selection can travel
 * in a Parcel. writeToParcel writes the nested filters first and then both lists, the order that
 * ParcelCreator kind 1 reads them back.
 */
package app.cinema.model

import android.os.Parcel

class CinemaFilterSelection(
    val cinemaFilters: CinemaFilters,
    val selectedIds: List<String>?,
    val selectedFormats: List<String>?
) : android.os.Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the nested filters inline keeps their fields ahead of the two lists in one flat
        // stream.
        cinemaFilters.writeToParcel(dest, flags)
        dest.writeStringList(selectedIds)
        dest.writeStringList(selectedFormats)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<CinemaFilterSelection> =
            ParcelCreator(1) as android.os.Parcelable.Creator<CinemaFilterSelection>
    }
}
