// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package binder

import android.os.IBinder
import android.os.Parcel

/** A remote service's binder with its interface name; calls are one-way transactions. */
open class ServiceProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    /** A request parcel that starts with this service's interface name. */
    fun obtainData(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    /** A call that waits for the remote side and rethrows the exception it reports. */
    fun transact(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    fun transactOneWay(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
