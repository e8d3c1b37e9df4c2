/*
 * Rebuilds a StripeError by reading the seven strings and the optional map in the order
 * writeToParcel wrote them.
 */
package constants

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

class StripeErrorCreator : Parcelable.Creator<StripeError> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): StripeError {
        val type = parcel.readString()
        val message = parcel.readString()
        val code = parcel.readString()
        val param = parcel.readString()
        val declineCode = parcel.readString()
        val charge = parcel.readString()
        val docUrl = parcel.readString()

        val extraFields = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // LinkedHashMap keeps the written entry order. Each repeat reads a key then a value,
            // so two entries consume four strings.
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) { map.put(parcel.readString(), parcel.readString()) }
            map
        }

        return StripeError(type, message, code, param, declineCode, charge, docUrl, extraFields as Map<String, String>?)
    }

    override fun newArray(size: Int): Array<StripeError?> {
        return arrayOfNulls<StripeError>(size)
    }
}
