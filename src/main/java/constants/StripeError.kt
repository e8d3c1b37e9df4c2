/*
 * Parcels an error record: seven nullable strings in fixed order, then extraFields as a 0/1
 * presence flag, its size and alternating key and value strings. StripeErrorCreator reads exactly
 * this layout, so the order must change in both together.
 */
package constants

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import app.parcel.values.ParcelableValue

data class StripeError(
    val type: String?,
    val message: String?,
    val code: String?,
    val param: String?,
    val declineCode: String?,
    val charge: String?,
    val docUrl: String?,
    val extraFields: Map<String, String>?
) : ParcelableValue, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(message)
        dest.writeString(code)
        dest.writeString(param)
        dest.writeString(declineCode)
        dest.writeString(charge)
        dest.writeString(docUrl)
        // A null map writes only the flag 0, so an empty map (1, then 0) stays distinct from null
        // when read back.
        if (extraFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.extraFields.size)
            for ((key, value) in extraFields.entries) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StripeError> = StripeErrorCreator()
    }
}
