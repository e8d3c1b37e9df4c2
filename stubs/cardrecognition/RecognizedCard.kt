// Stand-in for the wallet SDK's card recognition result, under the name the minified code imports (the
// wallet SDK is not rebuilt): the card number and expiry read from the camera, carried in an Intent.
package cardrecognition

import android.os.Parcel
import android.os.Parcelable

class RecognizedCard(@JvmField val pan: String?, @JvmField val expiration: Expiration?) : Parcelable {
    class Expiration(@JvmField val month: Int, @JvmField val year: Int)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pan)
        dest.writeInt(if (expiration != null) 1 else 0)
        if (expiration != null) {
            dest.writeInt(expiration.month)
            dest.writeInt(expiration.year)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecognizedCard> {
            override fun createFromParcel(source: Parcel): RecognizedCard {
                val pan = source.readString()
                val expiration = if (source.readInt() != 0) Expiration(source.readInt(), source.readInt()) else null
                return RecognizedCard(pan, expiration)
            }

            override fun newArray(size: Int): Array<RecognizedCard?> = arrayOfNulls(size)
        }
    }
}
