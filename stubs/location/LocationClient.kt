// Stand-in for a part of Play services' location client under the name the app's code names (Play services is
// not served in this form). Only what app.service2.ServiceHelper uses.
package location

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import apifeature.ApiFeature
import com.google.android.gms.tasks.TaskCompletionSource

/** A connected location client: the features its service offers, and the service. */
class LocationClient(private val features: Array<ApiFeature>?, private val service: LocationService) {
    fun availableFeatures(): Array<ApiFeature>? = features

    fun service(): Any = service
}

/** The remote location service behind [remote]: [obtainData] starts a call, [send] makes it one-way. */
class LocationService(@JvmField val remote: IBinder, private val descriptor: String) {
    fun obtainData(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun send(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

/** The binder the service answers a location call on; the answer completes [source]. */
class TaskStatusCallback(@JvmField val source: TaskCompletionSource<android.location.Location?>) : Binder()

/** The receiver of location results that goes with a call: its kind and the binders it answers on. */
class LocationReceiver(
    @JvmField val kind: Int,
    @JvmField val listener: IBinder?,
    @JvmField val callback: IBinder?,
    @JvmField val pendingIntent: android.app.PendingIntent?,
    @JvmField val tag: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind)
        dest.writeStrongBinder(listener)
        dest.writeStrongBinder(callback)
        dest.writeParcelable(pendingIntent, flags)
        dest.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationReceiver> {
            override fun createFromParcel(source: Parcel) = LocationReceiver(
                source.readInt(), source.readStrongBinder(), source.readStrongBinder(),
                @Suppress("DEPRECATION") source.readParcelable(android.app.PendingIntent::class.java.classLoader),
                source.readString(),
            )

            override fun newArray(size: Int): Array<LocationReceiver?> = arrayOfNulls(size)
        }
    }
}

/** Writes and reads parcelables with a presence flag first, as Play services' calls carry them. */
object Parcels {
    @JvmStatic
    fun write(data: Parcel, value: Parcelable?) {
        if (value == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            value.writeToParcel(data, 0)
        }
    }

    @JvmStatic
    fun read(data: Parcel, creator: Parcelable.Creator<*>): Any? = if (data.readInt() == 0) null else creator.createFromParcel(data)
}
