/*
 * Carries one BinInfo and its payment-method entries across a Parcel. writeToParcel writes the
 * BinInfo's value and then the entries' JSON texts, and CREATOR reads them back in that same
 * order.
 */
package app.payments

import android.os.Parcel
import android.os.Parcelable
import app.cards.BinInfo
import app.parcel.values.ParcelableValue
import org.json.JSONObject

/** The payment methods a response lists for one [BinInfo]. */
class PaymentMethodList(val binInfo: BinInfo, val items: List<PaymentMethodItem>) : ParcelableValue {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(binInfo.value)
        dest.writeStringList(items.map { it.json.toString() })
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodList> {
            override fun createFromParcel(source: Parcel): PaymentMethodList {
                // The BinInfo string comes first, as writeToParcel wrote it. A null read is
                // replaced by an empty string.
                val bin = BinInfo(source.readString() ?: "")
                val items = source.createStringArrayList().orEmpty().map { PaymentMethodItem(JSONObject(it)) }
                return PaymentMethodList(bin, items)
            }

            override fun newArray(size: Int): Array<PaymentMethodList?> = arrayOfNulls(size)
        }
    }
}
