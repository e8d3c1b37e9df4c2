// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.payments2

import android.os.Parcel
import android.os.Parcelable

/** The payment being authenticated ([id]). */
class BillingDetailsState(@JvmField val id: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingDetailsState> {
            override fun createFromParcel(source: Parcel) = BillingDetailsState(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<BillingDetailsState>(size)
        }
    }
}
