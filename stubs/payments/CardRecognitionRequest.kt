// Stand-in for the wallet API's payment card recognition request (Play services' wallet API is not
// served; payment services are not rebuilt), under the name the app's code sends.
package payments

import android.os.Parcel
import android.os.Parcelable

class CardRecognitionRequest : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
