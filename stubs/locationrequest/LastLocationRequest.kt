// Stand-in for a part of Play services' location client under the name the app's code names (Play services is
// not served in this form). Only what app.service2.ServiceHelper uses.
package locationrequest

import android.os.Parcel
import android.os.Parcelable

/** A request for the last known location: how old it may be, its granularity, and whether it may bypass settings. */
class LastLocationRequest(
    @JvmField val maxUpdateAgeMillis: Long,
    @JvmField val granularity: Int,
    @JvmField val bypass: Boolean,
    @JvmField val impersonation: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(maxUpdateAgeMillis)
        dest.writeInt(granularity)
        dest.writeInt(if (bypass) 1 else 0)
        dest.writeString(impersonation)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastLocationRequest> {
            override fun createFromParcel(source: Parcel) =
                LastLocationRequest(source.readLong(), source.readInt(), source.readInt() != 0, source.readString())

            override fun newArray(size: Int): Array<LastLocationRequest?> = arrayOfNulls(size)
        }
    }
}
