/*
 * Saves a transition as a key, a value and a count after the SavedParcelable fields, compared and
 * hashed by all three.
 */
package app.nav.saved

import android.os.Parcel
import android.os.Parcelable
import app.tracking.codeless.StringDecoder
import creators.ParcelableCreator

class SavedTransition(parcel: Parcel) : SavedParcelable(parcel), SavedTransitionEntry {
  /**
   * Declaration order is the read order, so key, value and count must match the writes in
   * writeToParcel, after super(parcel) has read its part.
   */
  var key: String? = parcel.readString()
  var value: String? = parcel.readString()
  var count = parcel.readInt()

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is SavedTransition) {
      if (key == other.key && value == other.value && count == other.count) return true
    }
    return false
  }

  override fun hashCode() = StringDecoder.hash(key, value, count)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeString(key)
    dest.writeString(value)
    dest.writeInt(count)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SavedTransition> = ParcelableCreator(18)
  }
}
