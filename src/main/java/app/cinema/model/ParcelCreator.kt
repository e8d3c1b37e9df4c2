/*
 * Acts as the shared Parcelable.Creator for both filter types, selected by kind: 0 rebuilds
 * CinemaFilters and any other value rebuilds CinemaFilterSelection. Parcel fields carry no names,
 * so each branch must read in exactly its type's writeToParcel order, or values land in the wrong
 * fields.
 */
package app.cinema.model

import android.os.Parcel

class ParcelCreator(private val kind: Int) : android.os.Parcelable.Creator<Any?> {
    override fun createFromParcel(source: Parcel): Any? =
        when (kind) {
            0 -> {
                val dateText = source.readString()
                // Amenities come second in the stream, right after dateText, matching the write
                // order.
                val amenities = source.createStringArrayList()
                val startTimeText = source.readString()
                val endTimeText = source.readString()
                CinemaFilters(
                    dateText = dateText,
                    startTimeText = startTimeText,
                    endTimeText = endTimeText,
                    amenities = amenities
                )
            }
            else -> {
                // The nested filters come first, so the kind 0 creator consumes them and leaves
                // the parcel at the two lists.
                val cinemaFilters = CinemaFilters.CREATOR.createFromParcel(source)
                val selectedIds = source.createStringArrayList()
                val selectedFormats = source.createStringArrayList()
                CinemaFilterSelection(
                    cinemaFilters = cinemaFilters,
                    selectedIds = selectedIds,
                    selectedFormats = selectedFormats
                )
            }
        }
    
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            // The array element type follows kind so it matches the Creator type each class
            // declares.
            0 -> arrayOfNulls<CinemaFilters>(size) as Array<Any?>
            else -> arrayOfNulls<CinemaFilterSelection>(size) as Array<Any?>
        }
}
