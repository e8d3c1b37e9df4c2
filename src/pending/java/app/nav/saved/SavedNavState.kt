package app.nav.saved

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import creators.ParcelableCreator
import `j$`.util.Objects
import java.util.AbstractMap
import java.util.EnumMap
import java.util.HashMap

class SavedNavState() : Parcelable {
  var primary: SavedBackStackEntry? = null
  var secondary: SavedTransition? = null
  var dialog: SavedRequestEntry? = null
  var currentRoute: String? = null
  var namedDestinations = HashMap<String, SavedDestinationEntry>()
  var typedDestinations: AbstractMap<BillingCacheStore, SavedDestinationEntry> =
    EnumMap(BillingCacheStore::class.java)

  fun getEntry(destination: BillingCacheStore): SavedDestinationEntry? =
    typedDestinations[destination]

  constructor(parcel: Parcel) : this() {
    currentRoute = parcel.readString()
    primary = parcel.readParcelable(SavedBackStackEntry::class.java.classLoader)
    secondary = parcel.readParcelable(SavedTransition::class.java.classLoader)
    dialog = parcel.readParcelable<Parcelable>(SavedRequest::class.java.classLoader) as SavedRequestEntry?
    typedDestinations = HashMap()
    val typedBundle = parcel.readBundle(SavedNavState::class.java.classLoader)
    typedBundle?.keySet()?.forEach { key ->
      (ch.b_2.w(typedBundle, key, SavedDestinationEntry::class.java) as SavedDestinationEntry?)
        ?.also { destination -> typedDestinations[BillingCacheStore.valueOf(key)] = destination }
    }
    namedDestinations = HashMap()
    val namedBundle = parcel.readBundle(SavedNavState::class.java.classLoader)
    namedBundle?.keySet()?.forEach { key ->
      (ch.b_2.w(namedBundle, key, SavedDestinationEntry::class.java) as SavedDestinationEntry?)?.also { destination ->
        namedDestinations[key] = destination
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is SavedNavState) {
      if (
        primary == other.primary &&
          currentRoute == other.currentRoute &&
          secondary == other.secondary &&
          dialog == other.dialog &&
          typedDestinations == other.typedDestinations &&
          namedDestinations == other.namedDestinations
      )
        return true
    }
    return false
  }

  override fun hashCode() =
    Objects.hash(primary, currentRoute, secondary, dialog, typedDestinations, namedDestinations)

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(currentRoute)
    dest.writeParcelable(primary, 0)
    dest.writeParcelable(secondary, 0)
    dest.writeParcelable(dialog as SavedRequest?, 0)
    val typedDestinationsBundle = Bundle()
    typedDestinations.forEach { entry -> typedDestinationsBundle.putParcelable(entry.key.name, entry.value as SavedDestination?) }
    dest.writeBundle(typedDestinationsBundle)
    val namedDestinationsBundle = Bundle()
    namedDestinations.forEach { entry -> namedDestinationsBundle.putParcelable(entry.key, entry.value as SavedDestination?) }
    dest.writeBundle(namedDestinationsBundle)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SavedNavState> = ParcelableCreator(21)
  }
}
