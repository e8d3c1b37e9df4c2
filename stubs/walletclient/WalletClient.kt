// Stand-in for a part of Play services' wallet client, under the name the app's code names (Play services
// is not served in this form; the payment service is not rebuilt). Only what app.notifications.NotificationParams uses.
package walletclient

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.TaskCompletionSource

/** A connected wallet client: its service, and the bundle each request starts from. */
class WalletRequest(private val service: wallet.WalletService, private val packageName: String) {
    fun getService(): Any = service

    /** The request's bundle, naming the calling package. */
    fun createBundle(): Bundle = Bundle().apply { putString("androidPackageName", packageName) }
}

/** The binder the wallet service answers on; the answer completes [taskSource] ([kind] of request). */
class ResultCallbackAdapter(@JvmField val taskSource: TaskCompletionSource<Any?>, @JvmField val kind: Int) : Binder()

/** Writes values into a call's parcel as Play services' calls carry them: a presence flag, then the value. */
object ParcelUtils {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Bundle?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeBundle(value)
        }
    }

    @JvmStatic
    fun writeStrongBinder(parcel: Parcel, binder: IBinder?) {
        parcel.writeStrongBinder(binder)
    }
}
