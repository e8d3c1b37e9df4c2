// Stand-in for a class of the card payment SDK (Link / 3-D Secure checkout), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members that
// app.billboard4.BillboardPresenter uses and does no payment work.
package app.challenge

import android.os.Parcel
import android.os.Parcelable

/** The arguments that the challenge screen is started with, carried in its extras. */
class ChallengeArgs(val config: Parcelable?, val intent: Parcelable?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        dest.writeParcelable(intent, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeArgs> {
            override fun createFromParcel(source: Parcel) = ChallengeArgs(
                source.readParcelable(ChallengeArgs::class.java.classLoader),
                source.readParcelable(ChallengeArgs::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<ChallengeArgs>(size)
        }
    }
}
