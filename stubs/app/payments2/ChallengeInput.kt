// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.payments2

import android.os.Parcel
import android.os.Parcelable

/** A challenge to run: [id] server transaction, [code] ACS transaction, [reference] ACS reference. */
class ChallengeInput(@JvmField val id: String?, @JvmField val code: String?, @JvmField val reference: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(reference)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeInput> {
            override fun createFromParcel(source: Parcel) = ChallengeInput(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<ChallengeInput>(size)
        }
    }
}
