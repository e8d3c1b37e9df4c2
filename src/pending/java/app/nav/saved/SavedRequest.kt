/*
 * Saves a request as mode, name, level and tag after the SavedParcelable fields, compared and
 * hashed by all four.
 */
package app.nav.saved

import android.os.Parcel
import android.os.Parcelable
import app.tracking.codeless.StringDecoder
import creators.ParcelableCreator

class SavedRequest(parcel: Parcel) : SavedParcelable(parcel), SavedRequestEntry {
  /**
   * These initializers read in declaration order, matching writeInt, writeString, writeInt,
   * writeString below; swapping two properties would read an int where a string was written.
   */
  var mode = parcel.readInt()
  var name: String? = parcel.readString()
  var level = parcel.readInt()
  var tag: String? = parcel.readString()

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is SavedRequest) {
      if (mode == other.mode && name == other.name && level == other.level && tag == other.tag) return true
    }
    return false
  }

  override fun hashCode() = StringDecoder.hash(mode, name, level, tag)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeInt(mode)
    dest.writeString(name)
    dest.writeInt(level)
    dest.writeString(tag)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SavedRequest> = ParcelableCreator(19)
  }
}
