// Stand-in for a part of Play services' wallet client, under the name the app's code names (Play services
// is not served in this form; the payment service is not rebuilt). Only what app.notifications.NotificationParams uses.
package walletapi

import android.os.Parcel
import android.os.Parcelable

/** The wallet's options: its environment and theme. */
class WalletOptions(@JvmField val environment: Int, @JvmField val theme: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(environment)
        dest.writeInt(theme)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalletOptions> {
            override fun createFromParcel(source: Parcel) = WalletOptions(source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<WalletOptions?> = arrayOfNulls(size)
        }
    }
}
