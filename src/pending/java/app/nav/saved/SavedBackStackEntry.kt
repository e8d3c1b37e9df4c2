/*
 * Saves a back stack entry as four optional strings on top of the SavedParcelable fields. The
 * Parcel constructor reads them back in the order writeToParcel writes them, and equality and
 * hashing use the same four.
 */
package app.nav.saved

import android.os.Parcel
import android.os.Parcelable
import app.tracking.codeless.StringDecoder
import creators.ParcelableCreator

class SavedBackStackEntry : SavedParcelable, SavedTransitionEntry {
  var route: String? = null
  var title: String? = null
  var label: String? = null
  var extra: String? = null

  constructor() : super()

  /**
   * super(parcel) reads first, matching super.writeToParcel running first; route, title, label and
   * extra must keep this order or the fields shift into one another.
   */
  constructor(parcel: Parcel) : super(parcel) {
    route = parcel.readString()
    title = parcel.readString()
    label = parcel.readString()
    extra = parcel.readString()
  }

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is SavedBackStackEntry) {
      if (route == other.route && title == other.title && label == other.label && extra == other.extra) return true
    }
    return false
  }

  override fun hashCode() = StringDecoder.hash(route, title, label, extra)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeString(route)
    dest.writeString(title)
    dest.writeString(label)
    dest.writeString(extra)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SavedBackStackEntry> = ParcelableCreator(20)
  }
}
