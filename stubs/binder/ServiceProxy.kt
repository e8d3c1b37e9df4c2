// Stand-in for a Play services client class (minified in the code), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package binder

import android.os.IBinder
import android.os.Parcel

/** A remote service's binder with its interface name; calls are one-way transactions. */
open class ServiceProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    fun transactOneWay(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
