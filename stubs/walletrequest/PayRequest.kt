// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package walletrequest

import android.os.Parcel
import android.os.Parcelable

/** An is-ready-to-pay request, as its JSON. */
class PayRequest(@JvmField val json: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }
}
