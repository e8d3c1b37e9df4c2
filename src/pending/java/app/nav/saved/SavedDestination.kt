/*
 * Saves a destination as a route and a position after the SavedParcelable fields, compared and
 * hashed by both.
 */
package app.nav.saved

import android.os.Parcel
import android.os.Parcelable
import app.tracking.codeless.StringDecoder
import creators.ParcelableCreator

class SavedDestination(parcel: Parcel) : SavedParcelable(parcel), SavedDestinationEntry {
  /**
   * Property initializers read the parcel in declaration order after super(parcel), so route and
   * position must stay in the order writeToParcel uses.
   */
  var route: String? = parcel.readString()
  var position = parcel.readInt()

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is SavedDestination) {
      if (route == other.route && position == other.position) return true
    }
    return false
  }

  override fun hashCode() = StringDecoder.hash(route, position)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeString(route)
    dest.writeInt(position)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SavedDestination> = ParcelableCreator(17)
  }
}
