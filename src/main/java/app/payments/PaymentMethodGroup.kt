/*
 * Carries a list of payment-method entries across a Parcel as their JSON text. writeToParcel turns
 * each entry into a string, and CREATOR parses the strings back, keeping null entries at their
 * positions.
 */
package app.payments

import android.os.Parcel
import android.os.Parcelable
import app.parcel.values.ParcelableValue
import org.json.JSONObject

/** The payment methods that a list response names, in its order; an empty entry stands as null. */
class PaymentMethodGroup(val items: List<PaymentMethodItem?>) : ParcelableValue {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(items.map { it?.json?.toString() })
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodGroup> {
            // A missing list reads back as an empty group. A null string stays null instead of
            // being parsed.
            override fun createFromParcel(source: Parcel): PaymentMethodGroup =
                PaymentMethodGroup(source.createStringArrayList().orEmpty().map { text -> text?.let { PaymentMethodItem(JSONObject(it)) } })

            override fun newArray(size: Int): Array<PaymentMethodGroup?> = arrayOfNulls(size)
        }
    }
}
